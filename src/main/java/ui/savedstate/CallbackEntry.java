/*
 * Pairs an activity result contract with its callback; SavedResultObserver stores one under its
 * key in the registry's keyToCallback map on each start.
 */
package ui.savedstate;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public final class CallbackEntry {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public CallbackEntry(ActivityResultContract contract, ActivityResultCallback callback) {
        this.callback = callback;
        this.contract = contract;
    }
}
