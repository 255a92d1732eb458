// Stand-in for AndroidX Fragment's FragmentManager internals (saving all fragment state).
package androidx.fragment.app;

import android.os.Bundle;

/**
 * The fragment manager f_2 (tag 2) saves: T() writes out the state of all its fragments.
 */
public class F_2 extends FragmentManager {
    public final Bundle T() {
        return saveAllStateInternal();
    }
}
