/*
 * Lifecycle observer that acts only on ON_CREATE: it hands the activity's OnBackInvokedDispatcher
 * to the back dispatcher and re-applies the dispatcher's current enabled state. Other events do
 * nothing.
 */
package androidx.activity;

public final class BackDispatcherAttacher implements androidx.lifecycle.LifecycleEventObserver {
    public final BackCallbackDispatcher dispatcher;
    public final ResultRegistryActivity activity;

    public BackDispatcherAttacher(BackCallbackDispatcher dispatcher, ResultRegistryActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
            this.dispatcher.invokedDispatcher = this.activity.getOnBackInvokedDispatcher();
            // This runs after the dispatcher is stored, so the callback state is applied against
            // the new dispatcher.
            this.dispatcher.updateBackInvokedCallbackState(this.dispatcher.hasEnabledCallbacks);
        }
    }
}
