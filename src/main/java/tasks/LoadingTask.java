/*
 * Steps a screen's progress bar from start to 100 off the UI thread, posting each value through
 * runOnUiThread and sleeping between steps. The tag must match the activity's class, or the cast
 * throws; the loop stops early once the screen is finishing or the thread is interrupted.
 */
package tasks;

import android.app.Activity;
import android.widget.ProgressBar;

import app.elradex.harpchristwhatsapp.SplashBeginVision;
import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;
import app.elradex.harpchristwhatsapp.vision.view.SplashHarpaVision;

/**
 * Fills a screen's progress bar from the given start to 100 while its timer runs; tag 1 is
 * SplashBeginVision (3 s), 5 MyBeginVision and 6 SplashHarpaVision (5 s each).
 */
public final class LoadingTask implements Runnable {
    public final Activity activity;
    public final int start;
    public final int tag;

    public LoadingTask(Activity activity, int start, int tag) {
        this.activity = activity;
        this.start = start;
        this.tag = tag;
    }

    @Override
    public final void run() {
        final ProgressBar bar;
        // From start 0 there are 101 steps: about 3.03 s at 30 ms for tag 1, and 5.05 s at 50 ms
        // for any other tag.
        long stepMillis;
        switch (tag) {
            case 1:
                bar = ((SplashBeginVision) activity).progressBar;
                stepMillis = 30;
                break;
            case 5:
                bar = ((MyBeginVision) activity).progressBar;
                stepMillis = 50;
                break;
            default:
                bar = ((SplashHarpaVision) activity).progressBar;
                stepMillis = 50;
                break;
        }
        for (int progress = start; progress <= 100 && !activity.isFinishing(); progress++) {
            // Copied for each step because the posted Runnable may run after progress has
            // advanced.
            final int value = progress;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bar.setProgress(value);
                }
            });
            try {
                Thread.sleep(stepMillis);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
