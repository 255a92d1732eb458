package app.handlers;

import android.widget.FrameLayout;

import app.elradex.harpchristwhatsapp.vision.view.QuizVision;

import com.google.android.gms.ads.MobileAds;

import util.UiUtils;

import e2.i;

import x1.AdRequest;

import K1.InterstitialAd;

/**
 * Same two-step ad setup as the other screens, for QuizVision: SDK start in mode 0, ad loads in
 * mode 1.
 */
public final class QuizTask implements Runnable {
    public final int mode;
    public final QuizVision vision;

    public QuizTask(QuizVision quizVision2, int i2) {
        this.mode = i2;
        this.vision = quizVision2;
    }

    @Override
    public final void run() {
        QuizVision vision2 = this.vision;
        switch (this.mode) {
            case 0:
                int i2 = QuizVision.errorCount;
                vision2.getClass();
                MobileAds.b(vision2, new AdsPlaceholderAction(5));
                // Posted to the UI thread since the following step touches views.
                vision2.runOnUiThread(new QuizTask(vision2, 1));
                return;
            default:
                String string = vision2.getString(vision2.bannerAdUnitId);
                FrameLayout linearLayout2 = vision2.adContainer;
                UiUtils.loadBanner(vision2, string, linearLayout2);
                i requestBuilder = new i(26);
                AdRequest adRequest = new AdRequest(requestBuilder);
                // The second ad uses the interstitialAdUnitId unit id; AdLoadListener kind 2 handles its
                // callbacks.
                InterstitialAd.load(vision2, vision2.getString(vision2.interstitialAdUnitId), adRequest, new AdLoadListener(vision2, 2));
                return;
        }
    }
}
