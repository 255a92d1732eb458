/*
 * Prepares ads for SplashHarpaVision. Mode 0 starts Mobile Ads initialization and schedules mode 1
 * on the UI thread. Mode 1, or any non-zero mode, loads only a banner into adContainer, with no
 * interstitial.
 */
package app.handlers;

import app.elradex.harpchristwhatsapp.vision.view.SplashHarpaVision;

import com.google.android.gms.ads.MobileAds;

import util.UiUtils;

public final class SplashHarpaTask implements Runnable {
    public final int mode;
    public final SplashHarpaVision vision;

    public SplashHarpaTask(SplashHarpaVision vision, int mode) {
        this.mode = mode;
        this.vision = vision;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MobileAds.initialize(vision, new AdsPlaceholderAction(6));
                vision.runOnUiThread(new SplashHarpaTask(vision, 1));
                return;
            default:
                UiUtils.loadBanner(vision, vision.getString(vision.bannerAdUnitId), vision.adContainer);
                return;
        }
    }
}
