package app.handlers;

/**
 * Passed to the ads SDK start call; screen says which screen started it.
 */
public final class AdsPlaceholderAction {

    public final int screen;

    public AdsPlaceholderAction(int vision) {
        this.screen = vision;
    }

    // Nothing further is done on any screen once the ads SDK is ready.
    public final void warmUp() {
    }
}
