// Stand-in for AndroidX Activity's back dispatcher internals (OnBackPressedDispatcher's platform callback registration).
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

/**
 * The back dispatcher BackDispatcherAttacher attaches: invokedDispatcher is the platform dispatcher
 * once there is one, hasEnabledCallbacks whether any back callback is enabled.
 * updateBackInvokedCallbackState registers the back callback with invokedDispatcher while enabled
 * and takes it off otherwise.
 */
public final class BackCallbackDispatcher {
    public final OnBackInvokedRelay callback;
    public OnBackInvokedDispatcher invokedDispatcher;
    public boolean hasEnabledCallbacks;
    public boolean registered;

    public BackCallbackDispatcher(Runnable onBack) {
        this.callback = new OnBackInvokedRelay(onBack, 2);
    }

    public final void updateBackInvokedCallbackState(boolean enabled) {
        OnBackInvokedDispatcher dispatcher = this.invokedDispatcher;
        if (dispatcher == null) {
            return;
        }
        if (enabled && !this.registered) {
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, this.callback);
            this.registered = true;
        } else if (!enabled && this.registered) {
            dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.registered = false;
        }
    }
}
