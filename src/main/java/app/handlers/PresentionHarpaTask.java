package app.handlers;

import android.widget.FrameLayout;

import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;

import com.google.android.gms.ads.MobileAds;

import util.UiUtils;

import e2.i;

import x1.AdRequest;

import K1.InterstitialAd;

/**
 * Mode 0 starts the Mobile Ads SDK then posts mode 1; mode 1 loads the banner and a second
 * full-screen ad.
 */
public final class PresentionHarpaTask implements Runnable {
    public final int mode;
    public final PresentionHarpaVision vision;

    public PresentionHarpaTask(PresentionHarpaVision presentionHarpaVision2, int i2) {
        this.mode = i2;
        this.vision = presentionHarpaVision2;
    }

    @Override
    public final void run() {
        PresentionHarpaVision vision2 = this.vision;
        switch (this.mode) {
            case 0:
                int i2 = PresentionHarpaVision.defaultValue;
                vision2.getClass();
                MobileAds.b(vision2, new AdsPlaceholderAction(4));
                // View and ad loading must happen on the UI thread, so it is posted rather than
                // run inline.
                vision2.runOnUiThread(new PresentionHarpaTask(vision2, 1));
                return;
            default:
                FrameLayout linearLayout2 = vision2.adContainer;
                UiUtils.loadBanner(vision2, vision2.getString(vision2.themeId), linearLayout2);
                i requestBuilder = new i(26);
                AdRequest adRequest = new AdRequest(requestBuilder);
                // The second ad unit id comes from titleRes; AdLoadListener kind 1 receives its
                // result.
                InterstitialAd.load(vision2, vision2.getString(vision2.titleRes), adRequest, new AdLoadListener(vision2, 1));
                return;
        }
    }
}
