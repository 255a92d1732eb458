package app.handlers;

import com.google.android.gms.ads.MobileAds;

/**
 * Passed to the ads SDK start call; screen says which screen started it.
 */
public final class AdsPlaceholderAction implements MobileAds.InitListener {

    public final int screen;

    public AdsPlaceholderAction(int vision) {
        this.screen = vision;
    }

    // Nothing further is done on any screen once the ads SDK is ready.
    @Override
    public final void warmUp() {
    }
}
