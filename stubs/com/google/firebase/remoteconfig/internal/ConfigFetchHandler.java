// Stand-in for the Firebase remote-config fetch handler, ConfigFetchHandler: its executor, the
// fetched-values store, the settings store and the request headers. The fetch itself is
// FetchContinuation.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    public static final String FETCH_FILE_PROPERTY = "remoteconfig.fetch.file";
    /** Minimum fetch interval when none was set: 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient metadataClient;
    public final Map<String, String> customHttpHeaders = new HashMap<>();

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetched, ConfigMetadataClient settings) {
        this.executor = executor;
        this.fetchedConfigsCache = fetched;
        this.metadataClient = settings;
    }
}
