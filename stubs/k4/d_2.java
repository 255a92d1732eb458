// Stand-in for a Firebase remote-config store: holds one set of values (fetched, active or
// default), in memory.
package k4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class d_2 {
    private f_2 values;

    public synchronized f_2 c() {
        return values;
    }

    public synchronized Task<f_2> b() {
        return Tasks.forResult(values);
    }

    public synchronized Task<f_2> d(f_2 config) {
        values = config;
        return Tasks.forResult(config);
    }
}
