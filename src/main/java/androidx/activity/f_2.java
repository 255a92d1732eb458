package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;

public final class f_2 implements SavedStateRegistry.SavedStateProvider {
    public final int a;
    public final Object b;

    public f_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        // Tag a selects which owner b is and how its saved state is written.
        switch (this.a) {
            case 0:
                Bundle bundle = new Bundle();
                ResultRegistry registry = ((ResultRegistryActivity) this.b).activityResultRegistry;
                // Request codes and keys are saved as two parallel lists from the same map, so
                // their order stays paired.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(registry.keyToRc.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(registry.keyToRc.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.launchedKeys));
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResults));
                return bundle;
            case 1:
                androidx.fragment.app.s_2 host = (androidx.fragment.app.s_2) this.b;
                // Loops until the call reports nothing more to process; the body is empty on
                // purpose.
                while (androidx.fragment.app.s_2.o(host.n())) {
                }
                // The stop event is dispatched only after the loop finishes.
                host.H.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                return new Bundle();
            case 2:
                return ((androidx.fragment.app.F_2) this.b).T();
            default:
                return ((SavedStateHandle) this.b).savedStateProvider().saveState();
        }
    }
}
