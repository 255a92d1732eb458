// Stand-in for the Firebase remote-config fetch handler: its executor c, the fetched-values store
// e, the settings g and the request headers h. The fetch itself is B3.a_2.
package k4;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class h {
    public static final String FETCH_FILE_PROPERTY = "remoteconfig.fetch.file";
    /** Minimum fetch interval when none was set: 12 hours. */
    public static final long i = 12 * 60 * 60;
    /** Back-off steps after failed server fetches; no server is asked here, so there are none. */
    public static final int[] j = new int[0];

    public final Executor c;
    public final d_2 e;
    public final m_2 g;
    public final Map<String, String> h = new HashMap<>();

    public h(Executor executor, d_2 fetched, m_2 settings) {
        this.c = executor;
        this.e = fetched;
        this.g = settings;
    }
}
