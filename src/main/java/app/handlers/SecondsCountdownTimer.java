/*
 * A countdown for MyBeginVision that ticks every 50 ms and writes the time left to the activity
 * and to a label. When it finishes, it marks the timer done and shows the play button. It then
 * shows the interstitial if one is loaded; otherwise it goes straight to the splash. When an ad is
 * shown, AdFullScreenCallback calls goToSplash once the ad is dismissed.
 */
package app.handlers;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;

public final class SecondsCountdownTimer extends CountDownTimer {
    public final TextView label;
    public final MyBeginVision vision;
    public SecondsCountdownTimer(MyBeginVision activity, long millisInFuture, TextView timerText) {
        super(millisInFuture, 50);
        this.vision = activity;
        this.label = timerText;
    }

    @Override
    public final void onFinish() {
        vision.timerFinished = true;
        label.setText("Pronto!");
        vision.playButton.setVisibility(View.VISIBLE);
        if (vision.interstitialAd != null) {
            vision.interstitialAd.show(vision);
        } else {
            vision.goToSplash();
        }
    }

    @Override
    public final void onTick(long millisRemaining) {
        // Kept on the activity so the time left is still known after timer.cancel().
        vision.remainingMillis = millisRemaining;
        // The +1 rounds up: 4950 ms shows 5 and 50 ms shows 1, so the label never reads 0 before
        // onFinish.
        label.setText("Segundos restantes: " + (millisRemaining / 1000 + 1));
    }
}
