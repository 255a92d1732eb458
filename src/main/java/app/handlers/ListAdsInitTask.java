/*
 * The same two-step pattern as AdsInitTask, for ListBaseVision. Action 0 initializes Mobile Ads
 * and posts action 1 to the UI thread, which loads a banner into adContainer. The ad unit comes
 * from the screen's bannerAdUnitId string resource, so each list screen can choose its own unit.
 */
package app.handlers;

import app.elradex.harpchristwhatsapp.vision.view.ListBaseVision;

import util.UiUtils;

import com.google.android.gms.ads.MobileAds;

public final class ListAdsInitTask implements Runnable {

    public final int action;

    public final ListBaseVision vision;

    public ListAdsInitTask(ListBaseVision vision, int action) {
        this.action = action;
        this.vision = vision;
    }

    @Override
    public final void run() {
        switch(action) {
            case 0: {
                // The code 1 is stored by AdsPlaceholderAction, but its completion method does
                // nothing.
                MobileAds.initialize(vision, new AdsPlaceholderAction(1));
                vision.runOnUiThread(new ListAdsInitTask(vision, 1));
                break;
            }
            default: {
                // Uses the ad unit id that the screen sets in bannerAdUnitId.
                UiUtils.loadBanner(vision, vision.getString(vision.bannerAdUnitId), vision.adContainer);
                break;
            }
        }
    }
}
