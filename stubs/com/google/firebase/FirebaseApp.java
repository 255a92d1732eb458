// Stand-in for the Firebase app, FirebaseApp: one per running application, handing out its
// remote-config component.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public final Context applicationContext;
    private final RemoteConfigComponent remoteConfigComponent;

    private FirebaseApp(Context context) {
        this.applicationContext = context;
        this.remoteConfigComponent = new RemoteConfigComponent(context);
    }

    /**
     * Creates the app on first call; Firebase instead throws IllegalStateException when the
     * default app was never initialized.
     */
    public static synchronized FirebaseApp getInstance() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.applicationContext != application) {
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    public Object get(Class<?> type) {
        if (type == RemoteConfigComponent.class) {
            return remoteConfigComponent;
        }
        throw new IllegalArgumentException("No component " + type.getName());
    }
}
