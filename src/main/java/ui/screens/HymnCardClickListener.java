/*
 * Click handler for one card of the hymn grid. It picks the target screen from the card's
 * position: 5 opens PaoDiarioVision, 6 opens QuizVision, and any other position opens
 * ListBaseVision with the position as typehymn. When the ads flag is set, the intent goes through
 * the host screen, which shows its interstitial ad if one is loaded.
 */
package ui.screens;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.elradex.harpchristwhatsapp.vision.view.ListBaseVision;
import app.elradex.harpchristwhatsapp.vision.view.PaoDiarioVision;
import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;
import app.elradex.harpchristwhatsapp.vision.view.QuizVision;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class HymnCardClickListener implements View.OnClickListener {
    public final HymnGridFragment fragment;
    public final int position;
    public final String title;

    public HymnCardClickListener(HymnGridFragment fragment, int position, String title) {
        this.fragment = fragment;
        this.position = position;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        HymnGridFragment hymnGridFragment = this.fragment;
        Intent intent;
        // Cards 5 and 6 open dedicated screens, the others open a hymn list
        if (position == 5) {
            intent = new Intent(hymnGridFragment.requireActivity(), PaoDiarioVision.class);
        } else if (position == 6) {
            intent = new Intent(hymnGridFragment.requireActivity(), QuizVision.class);
        } else {
            intent = new Intent(hymnGridFragment.requireActivity(), ListBaseVision.class);
            intent.putExtra("typehymn", position);
            // Line breaks in the card title become spaces, so a two-line title "A\nB" is passed as
            // "A B".
            intent.putExtra("nameTitle", title.replace("\n", " "));
        }
        // ads_removed defaults to true when it was never stored, so this branch runs unless the
        // flag was explicitly saved as false. The intent is left on the host as launchIntent, and
        // the ad is shown instead of starting it. When no ad is loaded, the host starts the intent
        // directly.
        if (hymnGridFragment.requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getBoolean("ads_removed", true)) {
            PresentionHarpaVision homeScreen = hymnGridFragment.activity;
            homeScreen.launchIntent = intent;
            InterstitialAd ad = homeScreen.interstitialAd;
            if (ad != null) {
                ad.show(homeScreen);
                return;
            } else {
                homeScreen.startActivity(intent);
                return;
            }
        }
        // Reached only when ads_removed is stored false; the fragment then starts the intent with
        // no ad.
        hymnGridFragment.startActivity(intent);
    }
}
