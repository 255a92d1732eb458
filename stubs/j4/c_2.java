// Stand-in for Firebase remote config. No server: defaults are set by the app, a fetch reads the
// local file that the system property remoteconfig.fetch.file names (none by default), and
// activate makes the fetched values active and tells the update listeners which keys changed.
package j4;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import k4.d_2;
import k4.f_2;
import k4.i;
import k4.m_2;

public final class c_2 {
    public final Context a;
    public final Executor c;
    /** Fetched, activated and default values. */
    public final d_2 d = new d_2();
    public final d_2 e = new d_2();
    public final d_2 f = new d_2();
    public final k4.h g;
    public final i h;
    public final A2.j_2 j = new A2.j_2();

    public c_2(Context context) {
        this.a = context;
        this.c = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        this.g = new k4.h(this.c, this.d, new m_2(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE)));
        this.h = new i(this.e, this.f);
    }

    /** Answers whether the fetched values differ from the active ones and are now active. */
    public synchronized Task<Boolean> activate() {
        f_2 fetched = d.c();
        f_2 active = e.c();
        if (fetched == null || fetched == active) {
            return Tasks.forResult(false);
        }
        Set<String> changed = changedKeys(active == null ? new JSONObject() : active.b, fetched.b);
        e.d(fetched);
        j.e(changed);
        return Tasks.forResult(true);
    }

    private static Set<String> changedKeys(JSONObject before, JSONObject after) {
        Set<String> keys = new LinkedHashSet<>();
        for (Iterator<String> it = after.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!after.optString(key).equals(before.optString(key, null))) {
                keys.add(key);
            }
        }
        for (Iterator<String> it = before.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!after.has(key)) {
                keys.add(key);
            }
        }
        return keys;
    }
}
