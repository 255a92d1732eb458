package app.handlers;

import android.widget.FrameLayout;

import app.elradex.harpchristwhatsapp.vision.view.SplashHarpaVision;

import com.google.android.gms.ads.MobileAds;

import util.UiUtils;

/**
 * Mode 0 starts the Mobile Ads SDK and queues mode 1 on the UI thread; other modes load the banner
 * only.
 */
public final class SplashHarpaTask implements Runnable {
    public final int mode;
    public final SplashHarpaVision vision;

    public SplashHarpaTask(SplashHarpaVision splashHarpaVision2, int i2) {
        this.mode = i2;
        this.vision = splashHarpaVision2;
    }

    @Override
    public final void run() {
        SplashHarpaVision vision2 = this.vision;
        switch (this.mode) {
            case 0:
                int i2 = SplashHarpaVision.initialState;
                vision2.getClass();
                MobileAds.b(vision2, new AdsPlaceholderAction(6));
                // The banner touches views, so it runs on the UI thread.
                vision2.runOnUiThread(new SplashHarpaTask(vision2, 1));
                return;
            default:
                String string = vision2.getString(vision2.bannerAdUnitId);
                FrameLayout linearLayout2 = vision2.adContainer;
                UiUtils.loadBanner(vision2, string, linearLayout2);
                return;
        }
    }
}
