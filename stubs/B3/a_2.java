// Stand-in for the Firebase remote-config fetch. Values fetched less than the minimum interval ago
// stand; otherwise the local file that the system property remoteconfig.fetch.file names (a JSON
// object, or properties) is read into the fetched store. With no such property nothing is fetched.
package B3;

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

import k4.e;
import k4.f_2;
import k4.h;

public final class a_2 implements Continuation<f_2, Task<f_2>> {
    public final h a;
    public final long b;
    public final HashMap c;

    public a_2(h handler, long minimumFetchIntervalSeconds, HashMap headers) {
        this.a = handler;
        this.b = minimumFetchIntervalSeconds;
        this.c = headers;
    }

    @Override
    public Task<f_2> then(Task<f_2> fetchedTask) throws Exception {
        long now = System.currentTimeMillis();
        f_2 fetched = fetchedTask.isSuccessful() ? fetchedTask.getResult() : null;
        if (fetched != null && now - a.g.c() < b * 1000) {
            return Tasks.forResult(fetched);
        }
        String path = System.getProperty(h.FETCH_FILE_PROPERTY);
        if (path == null) {
            return Tasks.forResult(fetched);
        }
        Log.d("FirebaseRemoteConfig", "Fetching " + path + " " + c);
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        e builder = f_2.c();
        if (text.trim().startsWith("{")) {
            builder.a = new JSONObject(text);
        } else {
            Properties values = new Properties();
            values.load(new StringReader(text));
            for (String key : values.stringPropertyNames()) {
                builder.a.put(key, values.getProperty(key));
            }
        }
        a.g.d(now);
        return a.e.d(builder.a());
    }
}
