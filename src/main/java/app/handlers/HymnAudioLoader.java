/*
 * An AsyncTask with three modes chosen by action. Mode 0 swaps the play button for a spinner,
 * builds and prepares a MediaPlayer on the LetterFenrovioVison from url plus the hymn number, and
 * returns whether that worked. onPostExecute then either starts playback or restores the play
 * state. The other modes decode a Drawable from an asset path in url and set it as the background
 * of root or splash_container. The activity's mediaPlayer field is shared with
 * PlaybackCompletionListener, which stops and resets it when a hymn ends.
 */
package app.handlers;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;

import app.elradex.harpchristwhatsapp.R;
import app.elradex.harpchristwhatsapp.vision.view.LetterFenrovioVison;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

/**
 * Fetches hymn audio or an asset background off the main thread. Action 0 prepares an MP3 for
 * LetterFenrovioVison, 1 loads a background for PresentionHarpaVision, anything else for
 * SplashHarpaVision.
 */
public final class HymnAudioLoader extends AsyncTask {

    /**
     * In mode 0 this is a prefix that gets the hymn number; in the other modes it is an asset path
     * whose first slash is removed before opening.
     */
    public final String url;

    /**
     * The activity is cast per mode: LetterFenrovioVison for mode 0; for the others only
     * findViewById and resources are used.
     */
    public final androidx.appcompat.app.AppCompatActivity owner;

    public final int action;

    /**
     * Used for the asset modes, or for mode 0 with a custom base prefix.
     */
    public HymnAudioLoader(androidx.appcompat.app.AppCompatActivity activity, String urlString, int action) {
        this.action = action;
        this.owner = activity;
        this.url = urlString;
    }

    /**
     * Case 0 adds the hymn number and ".mp3" to this base URL, so hymn 12 becomes
     * ".../hino12.mp3". The system property "harpa.audio.base" replaces the base URL.
     */
    public HymnAudioLoader(LetterFenrovioVison fenrovioVison) {
        this.action = 0;
        this.owner = fenrovioVison;
        url = System.getProperty("harpa.audio.base", "http://203.0.113.10/fenrovio/hymn_mp3/hino");
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Mode 0's result; it stays false if any step throws, which onPostExecute treats as
        // failure.
        Boolean prepared = false;
        Drawable drawable = null;
        LetterFenrovioVison fenrovioVision;
        switch(action) {
            case 0: {
                fenrovioVision = (LetterFenrovioVison) owner;
                try {
                    // execute must be given at least one param; its toString is appended, so 12
                    // yields url + "12.mp3".
                    String source = url + params[0] + ".mp3";
                    // A new player replaces the field on each load, and the completion listener
                    // stops and resets whichever player is stored here.
                    fenrovioVision.mediaPlayer = new MediaPlayer();
                    fenrovioVision.mediaPlayer.setDataSource(source);
                    // Action 1 makes the completion listener reach the activity through this
                    // task's owner.
                    fenrovioVision.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 1));
                    // prepare blocks until the stream is ready, which is why it runs in
                    // doInBackground and not on the UI thread.
                    fenrovioVision.mediaPlayer.prepare(); // might take long! (for buffering, etc)
                    prepared = true;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                try {
                    // Removing the first slash gives AssetManager a relative path, e.g.
                    // "/img/bg.png" opens "img/bg.png".
                    InputStream inputStream = owner.getResources()
                            .getAssets().open(url.replaceFirst("/", ""));
                    // For "/img/bg.png" the split gives ["img", "bg.png"] and name[1] becomes the
                    // drawable's source name; a path with no second segment has no name[1].
                    String[] name = url.replaceFirst("/", "").split("/");
                    drawable = Drawable.createFromStream(inputStream, name[1]);
                    inputStream.close();
                    // These modes return a Drawable, not a Boolean, and onPostExecute casts the
                    // result according to action.
                    return drawable;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // On an IO error the result is null, and onPostExecute then sets a null
                // background.
                return null;
            }
            default: {
                try {
                    InputStream inputStream = owner.getResources()
                            .getAssets().open(url.replaceFirst("/", ""));
                    String[] name = url.replaceFirst("/", "").split("/");
                    drawable = Drawable.createFromStream(inputStream, name[1]);
                    inputStream.close();
                    return drawable;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }

        // Only mode 0 reaches this return.
        return prepared;
    }

    @Override
    public final void onPreExecute() {
        LetterFenrovioVison fenrovioVision;
        switch(action) {
            case 0: {
                super.onPreExecute();
                fenrovioVision = (LetterFenrovioVison) owner;
                // The button stays hidden while the player prepares and can't be tapped until
                // onPostExecute shows it again.
                fenrovioVision.findViewById(R.id.play_MP3).setVisibility(View.GONE);
                fenrovioVision.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                break;
            }
            default: {
                super.onPreExecute();
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        LetterFenrovioVison fenrovioVision;
        switch(action) {
            case 0: {
                // Runs on the UI thread: hides the spinner, and once prepared shows the stop icon
                // and seek bar, then starts playback.
                super.onPostExecute((Boolean) result);
                fenrovioVision = (LetterFenrovioVison) owner;
                fenrovioVision.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                fenrovioVision.findViewById(R.id.play_MP3).setVisibility(View.VISIBLE);
                // A player that failed to prepare can't start: the play button comes back for
                // another try, which loads the audio again.
                if (!(Boolean) result) {
                    fenrovioVision.isPlaying = false;
                    ((ImageButton) fenrovioVision.findViewById(R.id.btnPlay)).setImageResource(R.drawable.ic_play);
                    break;
                }
                ((ImageButton) fenrovioVision.findViewById(R.id.play_MP3)).setImageResource(R.drawable.ic_stop_icon);
                fenrovioVision.findViewById(R.id.seek_hymn).setVisibility(View.VISIBLE);
                fenrovioVision.initSeekBar();
                fenrovioVision.mediaPlayer.start();
                // Marks the audio as loaded; PlaybackCompletionListener sets it back to true when
                // the hymn ends.
                fenrovioVision.downloadFirst = false;
                break;
            }
            case 1: {
                super.onPostExecute((Drawable) result);
                // A null result from a failed asset load clears the root background.
                owner.findViewById(R.id.root).setBackground((Drawable) result);
                break;
            }
            default: {
                super.onPostExecute((Drawable) result);
                owner.findViewById(R.id.splash_container).setBackground((Drawable) result);
                break;
            }
        }
    }
}
