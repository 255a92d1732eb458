package app.handlers;

import android.util.Log;

import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;
import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;
import app.elradex.harpchristwhatsapp.vision.view.QuizVision;

import K1.InterstitialAd;
import K1.InterstitialAdLoadCallback;
import x1.LoadAdError;

import java.util.Locale;

/**
 * Stores a loaded interstitial on its screen and hooks its display callbacks; action picks the
 * screen just as in AdFullScreenCallback.
 */
public final class AdLoadListener extends InterstitialAdLoadCallback {

    public final int action;

    public final androidx.appcompat.app.AppCompatActivity owner;

    public AdLoadListener(androidx.appcompat.app.AppCompatActivity host, int type) {
        this.action = type;
        this.owner = host;
    }

    @Override
    public final void onAdLoaded(Object object) {
        InterstitialAd interstitialAd;
        switch(action) {
            case 0: {
                interstitialAd = (InterstitialAd) object;
                ((MyBeginVision) owner).menuHelper = interstitialAd;
                ((MyBeginVision) owner).isDone = false;
                Log.i("MyBeginVision", "onAdLoaded");
                // Passes this listener so the callback can reach owner.
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 0));
                break;
            }
            case 1: {
                interstitialAd = (InterstitialAd) object;
                ((PresentionHarpaVision) owner).interstitialAd = interstitialAd;
                Log.e("TAG", "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 1));
                break;
            }
            default: {
                interstitialAd = (InterstitialAd) object;
                ((QuizVision) owner).interstitialAd = interstitialAd;
                Log.e("TAG", "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 2));
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdLoadListener listener;
        Object[] params = new Object[3];
        Integer code;
        String message;
        switch(action) {
            case 0: {
                listener = this;
                Log.i("MyBeginVision", loadAdError.b);
                ((MyBeginVision) listener.owner).menuHelper = null;
                ((MyBeginVision) listener.owner).isDone = false;
                Locale locale = Locale.US;
                break;
            }
            case 1: {
                listener = this;
                message = loadAdError.b;
                Log.i("TAG", message);
                ((PresentionHarpaVision) listener.owner).interstitialAd = null;
                code = loadAdError.a;
                params[0] = loadAdError.c;
                params[1] = code;
                params[2] = message;
                // The formatted text is built but not used; it holds domain, code and message.
                String.format("domain: %s, code: %d, message: %s", params);
                break;
            }
            default: {
                listener = this;
                message = loadAdError.b;
                Log.i("TAG", message);
                ((QuizVision) listener.owner).interstitialAd = null;
                code = loadAdError.a;
                params[0] = loadAdError.c;
                params[1] = code;
                params[2] = message;
                String.format("domain: %s, code: %d, message: %s", params);
            }
        }
    }
}
