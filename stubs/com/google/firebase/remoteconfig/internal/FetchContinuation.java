// Stand-in for the Firebase remote-config fetch, FetchContinuation. Values fetched less than the
// minimum interval ago stand; otherwise the local file that the system property
// remoteconfig.fetch.file names (a JSON object, or properties) is read into the fetched store. With
// no such property nothing is fetched.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Properties;

import org.json.JSONObject;

public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    public final ConfigFetchHandler fetchHandler;
    public final long minimumFetchIntervalSeconds;
    public final HashMap customHttpHeaders;

    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchIntervalSeconds, HashMap headers) {
        this.fetchHandler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.customHttpHeaders = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> fetchedTask) throws Exception {
        long now = System.currentTimeMillis();
        ConfigContainer fetched = fetchedTask.isSuccessful() ? fetchedTask.getResult() : null;
        if (fetched != null && now - fetchHandler.metadataClient.getLastFetchTimeInMillis() < minimumFetchIntervalSeconds * 1000) {
            return Tasks.forResult(fetched);
        }
        String path = System.getProperty(ConfigFetchHandler.FETCH_FILE_PROPERTY);
        if (path == null) {
            return Tasks.forResult(fetched);
        }
        // Unlike Firebase, whose fetch sends these custom headers with an HTTPS request to the
        // Remote Config backend, this stub only writes them to the log and then reads a local
        // file.
        Log.d("FirebaseRemoteConfig", "Fetching " + path + " " + customHttpHeaders);
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        ConfigContainerBuilder builder = ConfigContainer.newBuilder();
        if (text.trim().startsWith("{")) {
            builder.configsJson = new JSONObject(text);
        } else {
            Properties values = new Properties();
            values.load(new StringReader(text));
            for (String key : values.stringPropertyNames()) {
                builder.configsJson.put(key, values.getProperty(key));
            }
        }
        fetchHandler.metadataClient.setLastFetchTimeInMillis(now);
        return fetchHandler.fetchedConfigsCache.put(builder.build());
    }
}
