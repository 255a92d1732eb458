// Stand-in for the Firebase remote-config component, RemoteConfigComponent: holds the app's remote
// config.
package com.google.firebase.remoteconfig;

import android.content.Context;

import j4.c_2;

public final class RemoteConfigComponent {
    private final c_2 remoteConfig;

    public RemoteConfigComponent(Context context) {
        this.remoteConfig = new c_2(context);
    }

    public c_2 getDefault() {
        return remoteConfig;
    }
}
