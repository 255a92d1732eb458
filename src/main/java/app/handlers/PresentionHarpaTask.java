/*
 * Drives ad setup for PresentionHarpaVision in two steps. Mode 0 starts Mobile Ads initialization
 * and queues mode 1 on the UI thread. Mode 1, and any other non-zero mode, loads a banner into
 * adContainer and starts loading an interstitial ad whose result goes to AdLoadListener kind 1.
 */
package app.handlers;

import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;

import com.google.android.gms.ads.MobileAds;

import util.UiUtils;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class PresentionHarpaTask implements Runnable {
    public final int mode;
    public final PresentionHarpaVision vision;

    public PresentionHarpaTask(PresentionHarpaVision vision, int mode) {
        this.mode = mode;
        this.vision = vision;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MobileAds.initialize(vision, new AdsPlaceholderAction(4));
                // Both ad loads start as soon as initialize has been called, without waiting for
                // its completion callback.
                vision.runOnUiThread(new PresentionHarpaTask(vision, 1));
                return;
            default:
                UiUtils.loadBanner(vision, vision.getString(vision.bannerAdUnitId), vision.adContainer);
                AdRequest adRequest = new AdRequest(new e2.i(26));
                // The second ad unit id comes from interstitialAdUnitId; AdLoadListener kind 1
                // receives its result.
                InterstitialAd.load(vision, vision.getString(vision.interstitialAdUnitId), adRequest, new AdLoadListener(vision, 1));
                return;
        }
    }
}
