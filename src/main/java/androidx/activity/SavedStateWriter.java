/*
 * Supplies the Bundle a saved-state registry stores for one owner, with kind choosing how: 0
 * writes an activity result registry's request codes, keys, launched keys and pending results; 1
 * marks fragments created, moves the fragment lifecycle to ON_STOP and returns an empty bundle; 2
 * asks a fragment manager for all fragment state; any other kind delegates to a SavedStateHandle's
 * own provider.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;

public final class SavedStateWriter implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object owner;

    public SavedStateWriter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        // The kind selects which owner this is and how its saved state is written.
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                ResultRegistry registry = ((ResultRegistryActivity) this.owner).activityResultRegistry;
                // Codes and keys go in as two parallel lists drawn from the same keyToRc map, so
                // index i of each describes one registration.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(registry.keyToRc.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(registry.keyToRc.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.launchedKeys));
                // The Bundle copy constructor copies the mappings, so later changes to
                // pendingResults do not alter the saved bundle.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResults));
                return bundle;
            case 1:
                androidx.fragment.app.FragmentHostActivity host = (androidx.fragment.app.FragmentHostActivity) this.owner;
                // The empty loop calls markCreated again and again until it returns false; only
                // then is ON_STOP dispatched.
                while (androidx.fragment.app.FragmentHostActivity.markCreated(host.getSupportFragmentManager())) {
                }
                host.fragmentLifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                return new Bundle();
            case 2:
                return ((androidx.fragment.app.StateSavingFragmentManager) this.owner).saveAllFragmentState();
            default:
                return ((SavedStateHandle) this.owner).savedStateProvider().saveState();
        }
    }
}
