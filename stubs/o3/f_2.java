// Stand-in for the Firebase app: one per running application, handing out its remote-config
// component.
package o3;

import android.app.ActivityThread;
import android.content.Context;

import j4.k_2;

public final class f_2 {
    private static f_2 instance;

    public final Context a;
    private final k_2 remoteConfigComponent;

    private f_2(Context context) {
        this.a = context;
        this.remoteConfigComponent = new k_2(context);
    }

    public static synchronized f_2 d() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.a != application) {
            instance = new f_2(application);
        }
        return instance;
    }

    public Object b(Class<?> type) {
        if (type == k_2.class) {
            return remoteConfigComponent;
        }
        throw new IllegalArgumentException("No component " + type.getName());
    }
}
