// Stand-in for the Firebase remote-config update listener, ConfigUpdateListener: told which keys an
// activation changed.
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdateListener {
    /**
     * The real listener gets a ConfigUpdate and also hears errors.
     */
    void onUpdate(Set<String> updatedKeys);
}
