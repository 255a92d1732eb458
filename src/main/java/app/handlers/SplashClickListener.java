/*
 * Handles two buttons on SplashHarpaVision. Kind 0 marks the splash as loaded, stops its timer and
 * shares the dated daily message. Any other kind opens PresentionHarpaVision and closes the
 * splash.
 */
package app.handlers;

import share.ShareHelper;

import android.content.Intent;
import android.view.View;

import app.elradex.harpchristwhatsapp.R;
import app.elradex.harpchristwhatsapp.HarpaApplication;
import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;
import app.elradex.harpchristwhatsapp.vision.view.SplashHarpaVision;

public final class SplashClickListener implements View.OnClickListener {
    public final int kind;
    public final SplashHarpaVision vision;

    public SplashClickListener(SplashHarpaVision vision, int kind) {
        this.kind = kind;
        this.vision = vision;
    }

    @Override
    public final void onClick(View view) {
        SplashHarpaVision splashHarpaVision = this.vision;
        switch (this.kind) {
            case 0:
                // loaded is set and splashTimer is cancelled before the share call, so the timer
                // is stopped before the share chooser takes over the screen.
                splashHarpaVision.findViewById(R.id.share_done).setVisibility(View.VISIBLE);
                splashHarpaVision.loaded = true;
                splashHarpaVision.progressBar.setVisibility(View.GONE);
                splashHarpaVision.splashTimer.cancel();
                new ShareHelper(splashHarpaVision);
                ShareHelper.shareText(splashHarpaVision.getDateText() + "\n" + HarpaApplication.dailyMessage);
                return;
            default:
                splashHarpaVision.startActivity(new Intent(splashHarpaVision, PresentionHarpaVision.class));
                // finish() removes the splash from the back stack, so Back from the next screen
                // does not return to it.
                splashHarpaVision.finish();
                return;
        }
    }
}
