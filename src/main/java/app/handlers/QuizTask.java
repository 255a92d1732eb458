/*
 * Sets up ads for QuizVision in two passes. Mode 0 begins Mobile Ads initialization and reruns
 * this task as mode 1 through runOnUiThread. Mode 1 loads the banner and starts an interstitial
 * load, with AdLoadListener kind 2 receiving the result.
 */
package app.handlers;

import app.elradex.harpchristwhatsapp.vision.view.QuizVision;

import com.google.android.gms.ads.MobileAds;

import util.UiUtils;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class QuizTask implements Runnable {
    public final int mode;
    public final QuizVision vision;

    public QuizTask(QuizVision vision, int mode) {
        this.mode = mode;
        this.vision = vision;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MobileAds.initialize(vision, new AdsPlaceholderAction(5));
                // runOnUiThread keeps the view work on the main thread; mode 1 does not wait for
                // initialization to finish.
                vision.runOnUiThread(new QuizTask(vision, 1));
                return;
            default:
                UiUtils.loadBanner(vision, vision.getString(vision.bannerAdUnitId), vision.adContainer);
                AdRequest adRequest = new AdRequest(new e2.i(26));
                // The second ad uses the interstitialAdUnitId unit id; AdLoadListener kind 2 handles
                // its callbacks.
                InterstitialAd.load(vision, vision.getString(vision.interstitialAdUnitId), adRequest, new AdLoadListener(vision, 2));
                return;
        }
    }
}
