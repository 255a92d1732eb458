/*
 * A two-step Runnable for LetterFenrovioVison. Action 0 initializes the Mobile Ads SDK and then
 * posts action 1, which loads a banner into adContainer. Because the view work goes through
 * runOnUiThread, action 0 may run on any thread.
 */
package app.handlers;

import app.elradex.harpchristwhatsapp.R;
import app.elradex.harpchristwhatsapp.vision.view.LetterFenrovioVison;

import util.UiUtils;

import com.google.android.gms.ads.MobileAds;

public final class AdsInitTask implements Runnable {
    public final int action;
    public final LetterFenrovioVison activity;

    public AdsInitTask(LetterFenrovioVison activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(action) {
            case 0: {
                // The banner is posted right after initialize is called, because the completion
                // listener is empty and nothing waits for it.
                MobileAds.initialize(activity, new AdsPlaceholderAction(0));
                activity.runOnUiThread(new AdsInitTask(activity, 1));
                break;
            }
            default: {
                UiUtils.loadBanner(activity, activity.getString(R.string.banner_ad_unit_id), activity.adContainer);
                break;
            }
        }
    }
}
