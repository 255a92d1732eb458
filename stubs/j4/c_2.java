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

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler;

public final class c_2 {
    public final Context a;
    public final Executor c;
    /** Fetched, activated and default values. */
    public final ConfigCacheClient d = new ConfigCacheClient();
    public final ConfigCacheClient e = new ConfigCacheClient();
    public final ConfigCacheClient f = new ConfigCacheClient();
    public final ConfigFetchHandler g;
    public final ConfigGetParameterHandler h;
    public final ConfigRealtimeHandler j = new ConfigRealtimeHandler();

    public c_2(Context context) {
        this.a = context;
        this.c = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        this.g = new ConfigFetchHandler(this.c, this.d, new ConfigMetadataClient(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE)));
        this.h = new ConfigGetParameterHandler(this.e, this.f);
    }

    /** Answers whether the fetched values differ from the active ones and are now active. */
    public synchronized Task<Boolean> activate() {
        ConfigContainer fetched = d.getBlocking();
        ConfigContainer active = e.getBlocking();
        if (fetched == null || fetched == active) {
            return Tasks.forResult(false);
        }
        Set<String> changed = changedKeys(active == null ? new JSONObject() : active.configsJson, fetched.configsJson);
        e.put(fetched);
        j.notifyListeners(changed);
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
