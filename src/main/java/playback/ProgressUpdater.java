package playback;

import java.util.Locale;

import app.elradex.harpchristwhatsapp.vision.view.LetterFenrovioVison;

/**
 * Moves the reader's seek bar and time text with the player, every 100 ms while it plays.
 */
public final class ProgressUpdater implements Runnable {
    public final LetterFenrovioVison activity;
    public final int action;

    public ProgressUpdater(LetterFenrovioVison activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        LetterFenrovioVison vision = this.activity;
        // Returning without reposting ends the updates, so restarted playback must post this
        // again.
        if (vision.mediaPlayer == null || !vision.mediaPlayer.isPlaying()) {
            return;
        }
        vision.currentPosition = vision.mediaPlayer.getCurrentPosition();
        vision.seekBar.setProgress((int) vision.currentPosition);
        // The text shows the time left, for example 83000 ms left reads "01:23".
        long secondsLeft = (long) ((vision.duration - vision.currentPosition) / 1000);
        vision.timeText.setText(String.format(Locale.US, "%02d:%02d", secondsLeft / 60, secondsLeft % 60));
        // Reposting itself every 100 ms keeps the updates going for as long as playback lasts.
        vision.progressHandler.postDelayed(this, 100);
    }
}
