// Stand-in for AndroidX Activity's ComponentActivity, as the decompiled pieces see it (its result registry v).
package androidx.activity;

import android.app.Activity;

/**
 * The activity whose back dispatcher h attaches and whose result registry v f_2 saves.
 */
public class o_2 extends Activity {
    public final m_2 v = new m_2();
}
