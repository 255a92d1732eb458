// Stand-in for a Firebase remote-config store, ConfigCacheClient: holds one set of values
// (fetched, active or default), in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    private ConfigContainer values;

    public synchronized ConfigContainer getBlocking() {
        return values;
    }

    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(values);
    }

    public synchronized Task<ConfigContainer> put(ConfigContainer config) {
        // Kept in memory only; Firebase also writes a file.
        values = config;
        return Tasks.forResult(config);
    }
}
