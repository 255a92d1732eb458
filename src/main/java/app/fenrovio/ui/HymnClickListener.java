/*
 * Turns a tap on a list row into an action chosen by the adapter's mode, reading the row from
 * adapter.items at the position stored when the row was bound. Modes 0 to 4 send three extras: the
 * row's title as "hymn", its number parsed as an int as "numnerhymn", and the mode itself as
 * "typehymn". Modes 0, 1 and 3 first skip their placeholder row, and mode 4 skips one category. A
 * mode with no branch, or a skipped row, does nothing.
 */
package app.fenrovio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import app.elradex.harpchristwhatsapp.R;
import app.elradex.harpchristwhatsapp.vision.view.LetterFenrovioVison;
import app.elradex.harpchristwhatsapp.vision.view.ListBaseVision;

import androidx.appcompat.app.AppCompatActivity;

import model.HymnItem;

/**
 * Acts on one adapter row according to the adapter's mode. Most modes open LetterFenrovioVison, mode
 * 6 opens ListBaseVision, and mode 7 switches playback.
 */
public final class HymnClickListener implements View.OnClickListener {
    /**
     * The adapter is read at tap time, so mode and items reflect any filter() that ran after
     * binding.
     */
    public final HymnAdapter adapter;
    /**
     * Index into adapter.items as the list stood at bind time.
     */
    public final int position;

    public HymnClickListener(HymnAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final HymnAdapter hymnAdapter = this.adapter;
        int mode = hymnAdapter.mode;

        // Modes 0 and 1 ignore the placeholder row that filter() adds, titled with
        // R.string.no_results. Integer.parseInt throws if number is not an integer.
        if (mode == 0 && !hymnAdapter.activity.getString(R.string.no_results).equals(((HymnItem) hymnAdapter.items.get(position)).title)) {
            Intent intent = new Intent(hymnAdapter.activity, LetterFenrovioVison.class);
            intent.putExtra("hymn", ((HymnItem) hymnAdapter.items.get(position)).title);
            intent.putExtra("numnerhymn", Integer.parseInt(((HymnItem) hymnAdapter.items.get(position)).number));
            intent.putExtra("typehymn", 0);
            hymnAdapter.activity.startActivity(intent);
            return;
        }

        // Same as mode 0, but with typehymn 1.
        if (hymnAdapter.mode == 1 && !hymnAdapter.activity.getString(R.string.no_results).equals(((HymnItem) hymnAdapter.items.get(position)).title)) {
            Intent intent = new Intent(hymnAdapter.activity, LetterFenrovioVison.class);
            intent.putExtra("hymn", ((HymnItem) hymnAdapter.items.get(position)).title);
            intent.putExtra("numnerhymn", Integer.parseInt(((HymnItem) hymnAdapter.items.get(position)).number));
            intent.putExtra("typehymn", 1);
            hymnAdapter.activity.startActivity(intent);
            return;
        }

        if (hymnAdapter.mode == 2) {
            Intent intent = new Intent(hymnAdapter.activity, LetterFenrovioVison.class);
            intent.putExtra("hymn", ((HymnItem) hymnAdapter.items.get(position)).title);
            intent.putExtra("numnerhymn", Integer.parseInt(((HymnItem) hymnAdapter.items.get(position)).number));
            intent.putExtra("typehymn", 2);
            hymnAdapter.activity.startActivity(intent);
            return;
        }

        // Mode 3 skips rows titled with R.string.no_favorites, a different string from the one modes
        // 0 and 1 check.
        if (hymnAdapter.mode == 3 && !((HymnItem) hymnAdapter.items.get(position)).title.equals(hymnAdapter.activity.getString(R.string.no_favorites))) {
            Intent intent = new Intent(hymnAdapter.activity, LetterFenrovioVison.class);
            intent.putExtra("hymn", ((HymnItem) hymnAdapter.items.get(position)).title);
            intent.putExtra("numnerhymn", Integer.parseInt(((HymnItem) hymnAdapter.items.get(position)).number));
            intent.putExtra("typehymn", 3);
            hymnAdapter.activity.startActivity(intent);
            return;
        }

        // Mode 4 skips rows whose category equals "assunt" and opens any other row with typehymn
        // 4.
        if (hymnAdapter.mode == 4 && !((HymnItem) hymnAdapter.items.get(position)).category.equals("assunt")) {
            Intent intent = new Intent(hymnAdapter.activity, LetterFenrovioVison.class);
            intent.putExtra("hymn", ((HymnItem) hymnAdapter.items.get(position)).title);
            intent.putExtra("numnerhymn", Integer.parseInt(((HymnItem) hymnAdapter.items.get(position)).number));
            intent.putExtra("typehymn", 4);
            hymnAdapter.activity.startActivity(intent);
            return;
        }

        // The number goes under "search" as a string, not parsed, together with typehymn 16.
        if (hymnAdapter.mode == 6) {
            Intent intent = new Intent(hymnAdapter.activity, ListBaseVision.class);
            intent.putExtra("search", ((HymnItem) hymnAdapter.items.get(position)).number);
            intent.putExtra("typehymn", 16);
            hymnAdapter.activity.startActivity(intent);
            return;
        }

        // Mode 7 opens no screen. It records the chosen station in RadioStation and, if a player
        // exists, stops and resets it.
        if (hymnAdapter.mode == 7) {
            // The row's title is stored as the station name and its number field as the stream
            // URL.
            radio.RadioStation.name = ((HymnItem) hymnAdapter.items.get(position)).title;
            radio.RadioStation.streamUrl = ((HymnItem) hymnAdapter.items.get(position)).number;

            AppCompatActivity visionHost = ListBaseVision.instance;
            // getClass() dereferences instance, so a null ListBaseVision.instance throws
            // NullPointerException here, after the station fields are already set.
            visionHost.getClass();
            if (ListBaseVision.mediaPlayer != null) {
                // With a player present, these flags turn streaming mode on and mark the radio as
                // not playing. The play button is then shown with the play icon. Nothing here
                // starts the new stream.
                ListBaseVision.streamingMode = true;
                ListBaseVision.radioPlaying = false;
                ((ImageButton) visionHost.findViewById(R.id.play_MP3)).setImageResource(R.drawable.ic_play_circle);
                visionHost.findViewById(R.id.play_MP3).setVisibility(View.VISIBLE);
                ListBaseVision.mediaPlayer.stop();
                ListBaseVision.mediaPlayer.reset();
            }
        }
    }
}
