// Stand-in for AndroidX Activity's ComponentActivity, as the decompiled pieces see it (its result registry activityResultRegistry).
package androidx.activity;

import android.app.Activity;

/**
 * The activity whose back dispatcher BackDispatcherAttacher attaches and whose result registry
 * activityResultRegistry SavedStateWriter saves.
 */
public class ResultRegistryActivity extends Activity {
    public final ResultRegistry activityResultRegistry = new ResultRegistry();
}
