/*
 * Reacts to the full-screen lifecycle of an interstitial for the screen that loaded it.
 * AdLoadListener.onAdLoaded creates it with that listener as owner and the same screen code, so
 * action picks the screen: 0 MyBeginVision, 1 PresentionHarpaVision, anything else QuizVision. On
 * dismissal or a failure to show, it clears the screen's interstitialAd so a spent ad is not shown
 * again. After dismissal, screen 0 moves on to the splash, screen 1 loads a fresh ad and starts
 * its launchIntent, and the quiz only loads a fresh ad.
 */
package app.handlers;

import android.util.Log;

import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;
import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;
import app.elradex.harpchristwhatsapp.vision.view.QuizVision;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdFullScreenCallback extends FullScreenContentCallback {

    /**
     * Screen code taken from the load listener; it must match the owner's activity type or the
     * casts below throw ClassCastException.
     */
    public final int action;

    /**
     * The load listener that attached this callback; its owner field is the activity whose
     * interstitialAd field is reset.
     */
    public final InterstitialAdLoadCallback owner;

    public AdFullScreenCallback(InterstitialAdLoadCallback owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdLoadListener myListener;
        switch(action) {
            case 0: {
                // owner is typed as InterstitialAdLoadCallback, so every branch casts it back to
                // AdLoadListener to reach the activity.
                myListener = (AdLoadListener) owner;
                ((MyBeginVision) myListener.owner).interstitialAd = null;
                Log.d("TAG", "The ad was dismissed.");
                ((MyBeginVision) myListener.owner).goToSplash();
                break;
            }
            case 1: {
                myListener = (AdLoadListener) owner;
                ((PresentionHarpaVision) myListener.owner).interstitialAd = null;
                // fetch an ad
                AdRequest adRequest = new AdRequest(new e2.i(26));
                // The replacement load passes action 1 so its callbacks come back to this branch,
                // and the next interstitial can be held before the screen shows another one.
                InterstitialAd.load(((PresentionHarpaVision) myListener.owner),
                        ((PresentionHarpaVision) myListener.owner).getString(((PresentionHarpaVision) myListener.owner).interstitialAdUnitId), adRequest,
                        new AdLoadListener(((PresentionHarpaVision) myListener.owner), 1));
                ((PresentionHarpaVision) myListener.owner).startActivity(((PresentionHarpaVision) myListener.owner).launchIntent);
                break;
            }
            default: {
                myListener = (AdLoadListener) owner;
                ((QuizVision) myListener.owner).interstitialAd = null;
                // fetch an ad
                AdRequest adRequest = new AdRequest(new e2.i(26));
                // The quiz gets a new ad with action 2 but does not navigate, so the user stays on
                // the quiz.
                InterstitialAd.load(((QuizVision) myListener.owner),
                        ((QuizVision) myListener.owner).getString(((QuizVision) myListener.owner).interstitialAdUnitId), adRequest,
                        new AdLoadListener(((QuizVision) myListener.owner), 2));
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        AdLoadListener myListener;
        switch(action) {
            case 0: {
                // No reload happens on failure, so the screen holds no ad until another load
                // succeeds.
                myListener = (AdLoadListener) owner;
                ((MyBeginVision) myListener.owner).interstitialAd = null;
                Log.d("TAG", "The ad failed to show.");
                break;
            }
            case 1: {
                myListener = (AdLoadListener) owner;
                ((PresentionHarpaVision) myListener.owner).interstitialAd = null;
                Log.e("TAG", "The ad failed to show.");
                break;
            }
            default: {
                myListener = (AdLoadListener) owner;
                ((QuizVision) myListener.owner).interstitialAd = null;
                Log.e("TAG", "The ad failed to show.");
                break;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only logs; all state changes happen on dismissal or failure.
        switch(action) {
            case 0: {
                Log.d("TAG", "The ad was shown.");
                break;
            }
            case 1: {
                Log.e("TAG", "The ad was shown.");
                break;
            }
            default: {
                Log.e("TAG", "The ad was shown.");
            }
        }
    }
}
