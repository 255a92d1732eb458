// Stand-in for the Firebase remote-config value-set builder, ConfigContainerBuilder: configsJson
// holds the values to copy in.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainerBuilder {
    public JSONObject configsJson = new JSONObject();

    public ConfigContainer build() throws JSONException {
        return new ConfigContainer(new JSONObject(configsJson.toString()));
    }
}
