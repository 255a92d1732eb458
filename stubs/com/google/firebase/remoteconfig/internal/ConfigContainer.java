// Stand-in for a Firebase remote-config value set, ConfigContainer: configsJson holds key to value.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configsJson;

    ConfigContainer(JSONObject values) {
        this.configsJson = values;
    }

    public static ConfigContainerBuilder newBuilder() {
        return new ConfigContainerBuilder();
    }
}
