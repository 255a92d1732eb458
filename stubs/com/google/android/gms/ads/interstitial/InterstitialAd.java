// Stand-in for the ads SDK's interstitial ad: it loads on the main thread and, when shown, reports it was shown and then dismissed; no ads SDK is served here.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {

    public final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only a null or empty unit id fails; real loads also fail on network errors or no
            // fill.
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id.", "stand-in"));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** An ad shows once; a second show fails to show. */
    public void show(Activity activity) {
        FullScreenContentCallback events = callback;
        if (events == null) {
            return;
        }
        if (shown) {
            events.onAdFailedToShowFullScreenContent();
            return;
        }
        shown = true;
        events.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(events::onAdDismissedFullScreenContent);
    }
}
