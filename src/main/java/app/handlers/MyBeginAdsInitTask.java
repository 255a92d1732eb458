package app.handlers;

import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;

import util.UiUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.MobileAds;

/**
 * Action 0 starts the SDK and queues action 1 on the UI thread, which loads the banner and
 * possibly an interstitial.
 */
public final class MyBeginAdsInitTask implements Runnable {
    public final int action;
    public final MyBeginVision vision;

    public MyBeginAdsInitTask(MyBeginVision vision, int action) {
        this.action = action;
        this.vision = vision;
    }

    @Override
    public final void run() {
        switch(action) {
            case 0: {
                MobileAds.initialize(vision, new AdsPlaceholderAction(2));
                vision.runOnUiThread(new MyBeginAdsInitTask(vision, 1));
                break;
            }
            default: {
                UiUtils.loadBanner(vision, vision.getString(vision.bannerAdUnitId), vision.adContainer);
                // Loads an interstitial only once, only if none is held, and only when adsEnabled
                // is true; interstitialLoading blocks repeat requests until the load listener
                // clears it.
                if(!vision.interstitialLoading && vision.interstitialAd == null && vision.adsEnabled) {
                    vision.interstitialLoading = true;
                    AdRequest adRequest = new AdRequest(new e2.i(26));
                    // Request a new ad if one isn't already loaded.
                    InterstitialAd.load(vision, vision.getString(vision.interstitialAdUnitId), adRequest, new AdLoadListener(vision, 0));
                }
            }
        }
    }

}
