// Stand-in for AndroidX Activity's back dispatcher internals (OnBackPressedDispatcher's platform callback registration).
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

/**
 * The back dispatcher h attaches: e is the platform dispatcher once there is one, g whether any back
 * callback is enabled. d registers the back callback with e while enabled and takes it off otherwise.
 */
public final class D_2 {
    public final A_2 callback;
    public OnBackInvokedDispatcher e;
    public boolean g;
    public boolean registered;

    public D_2(Runnable onBack) {
        this.callback = new A_2(onBack, 2);
    }

    public final void d(boolean enabled) {
        OnBackInvokedDispatcher dispatcher = this.e;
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
