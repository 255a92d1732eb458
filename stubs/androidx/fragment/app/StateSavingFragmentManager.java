// Stand-in for AndroidX Fragment's FragmentManager internals (saving all fragment state).
package androidx.fragment.app;

import android.os.Bundle;

/**
 * The fragment manager SavedStateWriter (kind 2) saves: saveAllFragmentState() writes out the state
 * of all its fragments.
 */
public class StateSavingFragmentManager extends FragmentManager {
    public final Bundle saveAllFragmentState() {
        return saveAllStateInternal();
    }
}
