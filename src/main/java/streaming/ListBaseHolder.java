package streaming;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import app.elradex.harpchristwhatsapp.R;
import app.elradex.harpchristwhatsapp.vision.view.ListBaseVision;

import app.handlers.PlaybackCompletionListener;

import java.io.IOException;

/**
 * Prepares the radio stream given to execute off the main thread, in the list's shared player,
 * then starts it on the UI thread.
 */
public final class ListBaseHolder extends AsyncTask {

    public final AppCompatActivity owner;

    public final int action;

    public ListBaseHolder(AppCompatActivity owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // onPostExecute reads this result. It stays false on any caught failure so that the play
        // icon comes back.
        Boolean prepared = false;
        try {
            // The shared player is released before it is replaced, so the previous stream does not
            // keep its resources.
            if (ListBaseVision.mediaPlayer != null) {
                ListBaseVision.mediaPlayer.release();
            }
            ListBaseVision.mediaPlayer = new MediaPlayer();
            ListBaseVision.mediaPlayer.setDataSource((String) params[0]);
            ListBaseVision.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 3));
            // prepare blocks while the stream buffers.
            ListBaseVision.mediaPlayer.prepare();
            prepared = true;
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
        return prepared;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the blocking prepare, so the spinner shows while the stream
        // buffers.
        owner.findViewById(R.id.play_MP3).setVisibility(View.GONE);
        owner.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
    }

    /**
     * A prepared stream starts and later taps resume it; a failed one puts the play icon back.
     */
    @Override
    public final void onPostExecute(Object prepared) {
        super.onPostExecute(prepared);
        owner.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        owner.findViewById(R.id.play_MP3).setVisibility(View.VISIBLE);
        if ((Boolean) prepared) {
            ListBaseVision.mediaPlayer.start();
            // Setting streamingMode to false marks the stream as prepared, so the next tap does
            // not prepare it again.
            ListBaseVision.streamingMode = false;
        } else {
            ((ImageButton) owner.findViewById(R.id.play_MP3)).setImageResource(R.drawable.ic_play_circle);
            // Keeps radioPlaying in line with the play icon that was just restored.
            ListBaseVision.radioPlaying = false;
        }
    }
}
