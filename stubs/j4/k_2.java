// Stand-in for the Firebase remote-config component: holds the app's remote config.
package j4;

import android.content.Context;

public final class k_2 {
    private final c_2 remoteConfig;

    public k_2(Context context) {
        this.remoteConfig = new c_2(context);
    }

    public c_2 a() {
        return remoteConfig;
    }
}
