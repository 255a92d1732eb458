// Stand-in for a Firebase remote-config background step, SetConfigSettingsCall; kind 2 stores the
// settings given to the remote config (its minimum fetch interval).
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public final class SetConfigSettingsCall implements Callable<Void> {
    public final int kind;
    public final FirebaseRemoteConfig remoteConfig;
    public final FirebaseRemoteConfigSettings settings;

    public SetConfigSettingsCall(int kind, FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.metadataClient.setMinimumFetchIntervalInSeconds(settings.minimumFetchIntervalInSeconds);
        return null;
    }
}
