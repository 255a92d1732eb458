// Stand-in for a Firebase remote-config background step; kind 2 stores the settings b gives the
// remote config a (its minimum fetch interval).
package L0;

import java.util.concurrent.Callable;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import j4.h;

public final class A_2 implements Callable<Void> {
    public final int kind;
    public final FirebaseRemoteConfig a;
    public final h b;

    public A_2(int kind, FirebaseRemoteConfig remoteConfig, h settings) {
        this.kind = kind;
        this.a = remoteConfig;
        this.b = settings;
    }

    @Override
    public Void call() {
        a.fetchHandler.metadataClient.setMinimumFetchIntervalInSeconds(b.a);
        return null;
    }
}
