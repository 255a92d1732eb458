package startup;

import android.view.View;

import app.elradex.harpchristwhatsapp.PrivacyVision;

/**
 * Buttons of the decline dialog: kind 0 (no) keeps the policy screen, kind 1 (yes) leaves it.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final PrivacyVision vision;
    public final int kind;

    public PrivacyClickListener(PrivacyVision vision, int kind) {
        this.vision = vision;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed in both branches, so the old dialog never stays over the finished screen or
        // the rebuilt dialog.
        vision.alertDialog.dismiss();
        // Any kind other than 1 takes the rebuild branch.
        if (kind == 1) {
            vision.finish();
        } else {
            // A fresh builder, since the dismissed dialog still holds the old view.
            vision.setupDialog();
        }
    }
}
