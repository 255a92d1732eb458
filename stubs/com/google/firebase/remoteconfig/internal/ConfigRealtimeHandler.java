// Stand-in for the Firebase remote-config update handler, ConfigRealtimeHandler: the update
// listeners, who hear of activations once beginRealtime() has started listening.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.ConfigUpdateListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ConfigRealtimeHandler {
    public final LinkedHashSet<ConfigUpdateListener> listeners = new LinkedHashSet<>();
    private boolean listening;

    public synchronized void beginRealtime() {
        listening = !listeners.isEmpty();
    }

    public void notifyListeners(Set<String> updatedKeys) {
        List<ConfigUpdateListener> snapshot;
        synchronized (this) {
            if (!listening || updatedKeys.isEmpty()) {
                return;
            }
            snapshot = new ArrayList<>(listeners);
        }
        for (ConfigUpdateListener listener : snapshot) {
            listener.onUpdate(updatedKeys);
        }
    }
}
