package ui.screens;

import android.content.Intent;
import android.view.View;

import app.elradex.harpchristwhatsapp.PrivacyVision;
import app.elradex.harpchristwhatsapp.vision.view.SubscriptionVision;

/**
 * One listener class serves several menu buttons, with the action code choosing the behaviour.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final HymnGridFragment fragment;

    public MenuClickListener(HymnGridFragment hymnGridFragment, int i) {
        this.action = i;
        this.fragment = hymnGridFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        HymnGridFragment mainUI = this.fragment;
        // 0: show dialog, 1: privacy screen, 2: close dialog, other: subscription screen
        switch (i) {
            case 0:
                mainUI.dialog = mainUI.dialogBuilder.show();
                return;
            case 1:
                mainUI.requireActivity().startActivity(new Intent(mainUI.requireActivity(), PrivacyVision.class));
                // The host activity is finished, so leaving the privacy screen does not return
                // here.
                mainUI.requireActivity().finish();
                return;
            case 2:
                // Rebuilding before dismissing leaves a fresh builder ready for the next show.
                mainUI.buildDialog();
                mainUI.dialog.dismiss();
                return;
            default:
                // Any code other than 0 to 2, such as 3 from the exit button, lands here.
                mainUI.startActivity(new Intent(mainUI.requireActivity(), SubscriptionVision.class));
                mainUI.buildDialog();
                mainUI.dialog.dismiss();
                return;
        }
    }
}
