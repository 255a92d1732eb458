package util;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;

/**
 * Banner helper shared by the screens.
 */
public final class UiUtils {

    /**
     * Puts a fresh banner for the given ad unit into the container, replacing any earlier one, and
     * loads it.
     */
    public static void loadBanner(Activity activity, String adUnitId, FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        // Cleared first so repeated calls leave exactly one banner in the container.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest(new e2.i(26)));
    }
}
