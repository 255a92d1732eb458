package androidx.activity;

import android.window.OnBackInvokedDispatcher;

public final class h implements androidx.lifecycle.LifecycleEventObserver {
    public final D_2 a;
    public final o_2 b;

    public h(D_2 dispatcher, o_2 activity) {
        this.a = dispatcher;
        this.b = activity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        // Only ON_CREATE is handled; the dispatcher is attached once and every other event is
        // ignored.
        if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = this.b.getOnBackInvokedDispatcher();
            D_2 dispatcher = this.a;
            dispatcher.e = onBackInvokedDispatcher;
            // Re-applies the current enabled state now that a dispatcher exists.
            dispatcher.d(dispatcher.g);
        }
    }
}
