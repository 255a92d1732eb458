// Stand-in for the Firebase remote-config settings store, ConfigMetadataClient: preferences holds
// the minimum fetch interval and the last fetch time.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences preferences;

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setMinimumFetchIntervalInSeconds(long minimumFetchIntervalSeconds) {
        preferences.edit().putLong("minimum_fetch_interval_in_seconds", minimumFetchIntervalSeconds).apply();
    }

    public long getLastFetchTimeInMillis() {
        return preferences.getLong("last_fetch_time_in_millis", 0L);
    }

    public void setLastFetchTimeInMillis(long fetchTimeMillis) {
        preferences.edit().putLong("last_fetch_time_in_millis", fetchTimeMillis).apply();
    }
}
