// Stand-in for the Firebase step that activates the fetched values once a fetch succeeded.
package j4;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class b_2 implements SuccessContinuation {
    public final FirebaseRemoteConfig a;

    public b_2(FirebaseRemoteConfig remoteConfig) {
        this.a = remoteConfig;
    }

    @Override
    public Task then(Object unused) {
        return a.activate();
    }
}
