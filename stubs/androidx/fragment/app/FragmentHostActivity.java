// Stand-in for AndroidX Fragment's FragmentActivity internals (its fragment lifecycle and marking fragments created).
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The fragment host SavedStateWriter (kind 1) saves: fragmentLifecycleRegistry is the lifecycle its
 * fragments follow, and markCreated marks every started fragment as created.
 */
public class FragmentHostActivity extends FragmentActivity {
    public final LifecycleRegistry fragmentLifecycleRegistry = this.mFragmentLifecycleRegistry;

    /**
     * Moves each started fragment, and those of its child managers, back to created; true if any moved.
     */
    public static boolean markCreated(FragmentManager manager) {
        boolean marked = false;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment == null) {
                continue;
            }
            if (fragment.getHost() != null) {
                marked |= markCreated(fragment.getChildFragmentManager());
            }
            // AndroidX also moves a started fragment's view lifecycle back to created; this stub
            // skips it.
            LifecycleRegistry lifecycle = (LifecycleRegistry) fragment.getLifecycle();
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                lifecycle.setCurrentState(Lifecycle.State.CREATED);
                marked = true;
            }
        }
        return marked;
    }
}
