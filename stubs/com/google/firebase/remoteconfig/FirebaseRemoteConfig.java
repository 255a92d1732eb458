// Stand-in for Firebase remote config, FirebaseRemoteConfig. No server: defaults are set by the
// app, a fetch reads the local file that the system property remoteconfig.fetch.file names (none by
// default), and activate makes the fetched values active and tells the update listeners which keys
// changed.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class FirebaseRemoteConfig {
    public final Context context;
    public final Executor executor;
    /** Fetched, activated and default values. */
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;
    public final ConfigGetParameterHandler getHandler;
    public final ConfigRealtimeHandler configRealtimeHandler = new ConfigRealtimeHandler();

    public FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        this.fetchHandler = new ConfigFetchHandler(this.executor, this.fetchedConfigsCache, new ConfigMetadataClient(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE)));
        this.getHandler = new ConfigGetParameterHandler(this.activatedConfigsCache, this.defaultConfigsCache);
    }

    /** Answers whether the fetched values differ from the active ones and are now active. */
    public synchronized Task<Boolean> activate() {
        ConfigContainer fetched = fetchedConfigsCache.getBlocking();
        ConfigContainer active = activatedConfigsCache.getBlocking();
        // Nothing counts as new when the fetched set is the very object already active, because
        // the fetched set stays after activation; Firebase clears its fetched cache on activation
        // instead.
        if (fetched == null || fetched == active) {
            return Tasks.forResult(false);
        }
        Set<String> changed = changedKeys(active == null ? new JSONObject() : active.configsJson, fetched.configsJson);
        activatedConfigsCache.put(fetched);
        // Listeners are told on every activation here; Firebase tells update listeners of fetched
        // changes from its realtime connection, before activation.
        configRealtimeHandler.notifyListeners(changed);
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
