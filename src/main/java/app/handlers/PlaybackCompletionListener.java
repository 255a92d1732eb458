/*
 * Runs when a MediaPlayer finishes a track. It returns the controls to a play state, then stops
 * and resets the player so it can take a new source. Actions 0 and 1 work on a LetterFenrovioVison
 * and its own player; action 1 reaches it through HymnAudioLoader.owner. Action 2 and any other
 * value work on the static player and flags of ListBaseVision.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import app.elradex.harpchristwhatsapp.R;
import app.elradex.harpchristwhatsapp.vision.view.LetterFenrovioVison;
import app.elradex.harpchristwhatsapp.vision.view.ListBaseVision;

import streaming.ListBaseHolder;

/**
 * Resets the play controls when a hymn finishes. Action picks what holder is: 0 LetterFenrovioVison,
 * 1 HymnAudioLoader, 2 ListBaseVision, anything else ListBaseHolder.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int action;

    /**
     * Its runtime type must match action, or the cast throws ClassCastException.
     */
    public final Object holder;

    public PlaybackCompletionListener(Object holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        LetterFenrovioVison fenrovioVision;
        switch(action) {
            case 0: {
                fenrovioVision = (LetterFenrovioVison) holder;
                // Undoes the false that HymnAudioLoader sets after playback starts.
                fenrovioVision.downloadFirst = true;
                fenrovioVision.isPlaying = false;
                ((ImageButton) fenrovioVision.findViewById(R.id.play_MP3)).setImageResource(R.drawable.ic_play_icon);
                fenrovioVision.findViewById(R.id.play_MP3).setVisibility(View.VISIBLE);
                // Only action 0 hides the seek bar; action 1 leaves it as it is.
                fenrovioVision.findViewById(R.id.seek_hymn).setVisibility(View.GONE);
                fenrovioVision.mediaPlayer.stop();
                // reset puts the player back in the idle state, which is the state setDataSource
                // requires before it can be used again.
                fenrovioVision.mediaPlayer.reset();
                break;
            }
            case 1: {
                fenrovioVision = (LetterFenrovioVison) ((HymnAudioLoader) holder).owner;
                fenrovioVision.downloadFirst = true;
                fenrovioVision.isPlaying = false;
                ((ImageButton) fenrovioVision.findViewById(R.id.play_MP3)).setImageResource(R.drawable.ic_play_icon);
                fenrovioVision.findViewById(R.id.play_MP3).setVisibility(View.VISIBLE);
                fenrovioVision.mediaPlayer.stop();
                fenrovioVision.mediaPlayer.reset();
                break;
            }
            case 2: {
                // These fields are static, so this reset applies to every ListBaseVision instance
                // at once.
                ListBaseVision.streamingMode = true;
                ListBaseVision.radioPlaying = false;
                ListBaseVision listVision = (ListBaseVision) holder;
                ((ImageButton) listVision.findViewById(R.id.play_MP3)).setImageResource(R.drawable.ic_play_circle);
                listVision.findViewById(R.id.play_MP3).setVisibility(View.VISIBLE);
                ListBaseVision.mediaPlayer.stop();
                ListBaseVision.mediaPlayer.reset();
                break;
            }
            default: {
                ListBaseVision.streamingMode = true;
                ListBaseVision.radioPlaying = false;
                // The play button is found through the holder's owner activity.
                ListBaseHolder listBaseHolder = (ListBaseHolder) holder;
                ((ImageButton) listBaseHolder.owner.findViewById(R.id.play_MP3)).setImageResource(R.drawable.ic_play_circle);
                listBaseHolder.owner.findViewById(R.id.play_MP3).setVisibility(View.VISIBLE);
                ListBaseVision.mediaPlayer.stop();
                ListBaseVision.mediaPlayer.reset();
                break;
            }
        }
    }
}
