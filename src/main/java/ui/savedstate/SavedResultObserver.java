/*
 * Ties one result registration to a lifecycle. On start it registers the callback under its key
 * and then delivers any result already waiting for that key. On stop it drops only the callback,
 * and on destroy it unregisters the key.
 */
package ui.savedstate;

import androidx.activity.ResultRegistry;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class SavedResultObserver implements LifecycleEventObserver {
    public final ActivityResultCallback callback;

    public final ActivityResultContract contract;
    public final String key;
    public final ResultRegistry registry;

    public SavedResultObserver(ResultRegistry registry, String key, ActivityResultCallback callback, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        // Registering before delivering means the entry is already in keyToCallback when the
        // callback runs.
        if (androidx.lifecycle.Lifecycle.Event.ON_START.equals(event)) {
            this.registry.keyToCallback.put(this.key, new CallbackEntry(this.contract, this.callback));
            // Deliver a result that arrived while no callback was registered
            if (this.registry.parsedPendingResults.containsKey(this.key)) {
                Object parsedActivityResult = this.registry.parsedPendingResults.get(this.key);
                this.registry.parsedPendingResults.remove(this.key);
                this.callback.onActivityResult(parsedActivityResult);
            }
            // A raw ActivityResult from the pending bundle still has to go through the contract's
            // parseResult. It is removed before delivery so it is handed over once. Both stores
            // are checked, so a key found in both reaches the callback twice.
            ActivityResult savedActivityResult = (ActivityResult) this.registry.pendingResults.getParcelable(this.key);
            if (savedActivityResult != null) {
                this.registry.pendingResults.remove(this.key);
                this.callback.onActivityResult(this.contract.parseResult(savedActivityResult.getResultCode(), savedActivityResult.getData()));
                return;
            }
            return;
        }
        // On stop only the callback mapping goes and the key stays registered; on destroy
        // unregister releases the key itself.
        if (androidx.lifecycle.Lifecycle.Event.ON_STOP.equals(event)) {
            this.registry.keyToCallback.remove(this.key);
        } else if (androidx.lifecycle.Lifecycle.Event.ON_DESTROY.equals(event)) {
            this.registry.unregister(this.key);
        }
    }
}
