/*
 * Receives the result of InterstitialAd.load and stores the ad on the activity that asked for it.
 * action picks the activity: 0 MyBeginVision, 1 PresentionHarpaVision, anything else QuizVision.
 * On success it stores the ad and attaches an AdFullScreenCallback that carries this listener and
 * a matching code, which later clears and reloads the ad. On failure it sets the field to null.
 * Only MyBeginVision's interstitialLoading flag is reset, and it is reset in both outcomes.
 */
package app.handlers;

import android.util.Log;

import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;
import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;
import app.elradex.harpchristwhatsapp.vision.view.QuizVision;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadListener extends InterstitialAdLoadCallback {

    /**
     * Screen code; it must agree with the owner's type or the casts throw ClassCastException.
     */
    public final int action;

    /**
     * Activity that asked for the ad; AdFullScreenCallback reaches it through this field.
     */
    public final androidx.appcompat.app.AppCompatActivity owner;

    public AdLoadListener(androidx.appcompat.app.AppCompatActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch(action) {
            case 0: {
                ((MyBeginVision) owner).interstitialAd = interstitialAd;
                ((MyBeginVision) owner).interstitialLoading = false;
                Log.i("MyBeginVision", "onAdLoaded");
                // The callback receives this listener so it can find owner when the ad is
                // dismissed or fails to show.
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 0));
                break;
            }
            case 1: {
                ((PresentionHarpaVision) owner).interstitialAd = interstitialAd;
                Log.e("TAG", "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 1));
                break;
            }
            default: {
                ((QuizVision) owner).interstitialAd = interstitialAd;
                Log.e("TAG", "onAdLoaded");
                // The default branch passes 2, which the callback's own default branch also treats
                // as QuizVision.
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 2));
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Holds the domain, code and message for the format string in the non-zero branches.
        Object[] params = new Object[3];
        Integer code;
        String message;
        switch(action) {
            case 0: {
                Log.i("MyBeginVision", loadAdError.getMessage());
                ((MyBeginVision) owner).interstitialAd = null;
                ((MyBeginVision) owner).interstitialLoading = false;
                break;
            }
            case 1: {
                message = loadAdError.getMessage();
                Log.i("TAG", message);
                ((PresentionHarpaVision) owner).interstitialAd = null;
                code = loadAdError.getCode();
                params[0] = loadAdError.getDomain();
                params[1] = code;
                params[2] = message;
                String.format("domain: %s, code: %d, message: %s", params);
                break;
            }
            default: {
                message = loadAdError.getMessage();
                Log.i("TAG", message);
                ((QuizVision) owner).interstitialAd = null;
                code = loadAdError.getCode();
                params[0] = loadAdError.getDomain();
                params[1] = code;
                params[2] = message;
                String.format("domain: %s, code: %d, message: %s", params);
            }
        }
    }
}
