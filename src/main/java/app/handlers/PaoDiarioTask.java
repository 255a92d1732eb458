/*
 * Sets up ads for the PaoDiarioVision screen in two modes. Mode 0 starts Mobile Ads initialization
 * and then queues mode 1 on the UI thread. Mode 1, like any other non-zero mode, loads the banner
 * ad.
 */
package app.handlers;

import util.UiUtils;

import app.elradex.harpchristwhatsapp.vision.view.PaoDiarioVision;

import com.google.android.gms.ads.MobileAds;

public final class PaoDiarioTask implements Runnable {
    public final int mode;
    public final PaoDiarioVision vision;

    public PaoDiarioTask(PaoDiarioVision vision, int mode) {
        this.mode = mode;
        this.vision = vision;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MobileAds.initialize(vision, new AdsPlaceholderAction(3));
                // The banner load is queued right after initialize is called, not from its
                // completion callback.
                vision.runOnUiThread(new PaoDiarioTask(vision, 1));
                return;
            default:
                // Banner unit id comes from the bannerAdUnitId string resource, placed into
                // adContainer.
                UiUtils.loadBanner(vision, vision.getString(vision.bannerAdUnitId), vision.adContainer);
                return;
        }
    }
}
