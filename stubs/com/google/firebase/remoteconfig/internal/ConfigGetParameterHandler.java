// Stand-in for the Firebase remote-config value reader, ConfigGetParameterHandler: the active and
// default stores, the patterns a boolean value must match (TRUE_REGEX, FALSE_REGEX), and
// lastRead, the active set last read.
package com.google.firebase.remoteconfig.internal;

import java.util.regex.Pattern;

public final class ConfigGetParameterHandler {
    /**
     * Unlike Firebase, t, y, f and n are not accepted.
     */
    public static final Pattern TRUE_REGEX = Pattern.compile("true|yes|on|1", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_REGEX = Pattern.compile("false|no|off|0", Pattern.CASE_INSENSITIVE);

    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;
    public ConfigContainer lastRead;

    public ConfigGetParameterHandler(ConfigCacheClient active, ConfigCacheClient defaults) {
        this.activatedConfigsCache = active;
        this.defaultConfigsCache = defaults;
    }

    public synchronized void recordRead(ConfigContainer readFrom) {
        this.lastRead = readFrom;
    }
}
