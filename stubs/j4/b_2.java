// Stand-in for the Firebase step that activates the fetched values once a fetch succeeded.
package j4;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class b_2 implements SuccessContinuation {
    public final c_2 a;

    public b_2(c_2 remoteConfig) {
        this.a = remoteConfig;
    }

    @Override
    public Task then(Object unused) {
        return a.activate();
    }
}
