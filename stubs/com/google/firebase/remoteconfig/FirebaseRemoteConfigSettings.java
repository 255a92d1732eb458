// Stand-in for the Firebase remote-config settings, FirebaseRemoteConfigSettings:
// minimumFetchIntervalInSeconds, the minimum fetch interval in seconds.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public long minimumFetchIntervalInSeconds;
}
