package app.handlers;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Passed to the ads SDK start call; screen says which screen started it.
 */
public final class AdsPlaceholderAction implements OnInitializationCompleteListener {

    public final int screen;

    public AdsPlaceholderAction(int screen) {
        this.screen = screen;
    }

    // Nothing further is done on any screen once the ads SDK is ready.
    @Override
    public final void onInitializationComplete() {
    }
}
