// Stand-in for AndroidX Fragment's FragmentActivity internals (its fragment lifecycle and marking fragments created).
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The fragment host f_2 (tag 1) saves: n() is its fragment manager, H the lifecycle its fragments
 * follow, and o marks every started fragment as created.
 */
public class s_2 extends FragmentActivity {
    public final LifecycleRegistry H = this.mFragmentLifecycleRegistry;

    public final FragmentManager n() {
        return getSupportFragmentManager();
    }

    /**
     * Moves each started fragment, and those of its child managers, back to created; true if any moved.
     */
    public static boolean o(FragmentManager manager) {
        boolean marked = false;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment == null) {
                continue;
            }
            if (fragment.getHost() != null) {
                marked |= o(fragment.getChildFragmentManager());
            }
            LifecycleRegistry lifecycle = (LifecycleRegistry) fragment.getLifecycle();
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                lifecycle.setCurrentState(Lifecycle.State.CREATED);
                marked = true;
            }
        }
        return marked;
    }
}
