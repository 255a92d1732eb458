/*
 * Handles the grid screen's menu and ads-dialog buttons. It chooses what to do by the action code
 * given at construction and works on the fragment's dialogBuilder and dialog fields.
 */
package ui.screens;

import android.content.Intent;
import android.view.View;

import app.elradex.harpchristwhatsapp.PrivacyVision;
import app.elradex.harpchristwhatsapp.vision.view.SubscriptionVision;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final HymnGridFragment fragment;

    public MenuClickListener(HymnGridFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0: show dialog, 1: privacy screen, 2: close dialog, other: subscription screen
        switch (action) {
            case 0:
                fragment.dialog = fragment.dialogBuilder.show();
                return;
            case 1:
                // Finishing the host after starting the privacy screen means going back from that
                // screen does not return to this grid.
                fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), PrivacyVision.class));
                fragment.requireActivity().finish();
                return;
            case 2:
                // Rebuilding first gives the next show a fresh builder. dismiss needs dialog to
                // have been set by an earlier show.
                fragment.buildDialog();
                fragment.dialog.dismiss();
                return;
            default:
                // The default case covers action 3 from the dialog's exit button: it opens
                // SubscriptionVision and then closes the dialog the same way as case 2.
                fragment.startActivity(new Intent(fragment.requireActivity(), SubscriptionVision.class));
                fragment.buildDialog();
                fragment.dialog.dismiss();
                return;
        }
    }
}
