package app.handlers;

import util.UiUtils;

import android.widget.FrameLayout;

import app.elradex.harpchristwhatsapp.vision.view.PaoDiarioVision;

import com.google.android.gms.ads.MobileAds;

/**
 * Runnable for PaoDiarioVision; mode 0 starts the Mobile Ads SDK and then queues mode 1, and any
 * other mode loads the banner.
 */
public final class PaoDiarioTask implements Runnable {
    public final int mode;
    public final PaoDiarioVision vision;

    public PaoDiarioTask(PaoDiarioVision paoDiarioVision2, int i2) {
        this.mode = i2;
        this.vision = paoDiarioVision2;
    }

    @Override
    public final void run() {
        PaoDiarioVision vision2 = this.vision;
        switch (this.mode) {
            case 0:
                int i2 = PaoDiarioVision.defaultValue;
                vision2.getClass();
                MobileAds.b(vision2, new AdsPlaceholderAction(3));
                // The banner load is posted to the UI thread because it touches views; this task
                // may run off it.
                vision2.runOnUiThread(new PaoDiarioTask(vision2, 1));
                return;
            default:
                // Banner unit id comes from the themeId string resource, placed into adContainer.
                String string = vision2.getString(vision2.themeId);
                FrameLayout linearLayout2 = vision2.adContainer;
                UiUtils.loadBanner(vision2, string, linearLayout2);
                return;
        }
    }
}
