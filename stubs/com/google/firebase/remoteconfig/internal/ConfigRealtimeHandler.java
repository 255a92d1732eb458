// Stand-in for the Firebase remote-config update handler, ConfigRealtimeHandler: the update
// listeners, who hear of activations once beginRealtime() has started listening.
package com.google.firebase.remoteconfig.internal;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import j4.UpdateListener;

public final class ConfigRealtimeHandler {
    public final LinkedHashSet<UpdateListener> listeners = new LinkedHashSet<>();
    private boolean listening;

    public synchronized void beginRealtime() {
        listening = !listeners.isEmpty();
    }

    public void notifyListeners(Set<String> updatedKeys) {
        List<UpdateListener> snapshot;
        synchronized (this) {
            if (!listening || updatedKeys.isEmpty()) {
                return;
            }
            snapshot = new ArrayList<>(listeners);
        }
        for (UpdateListener listener : snapshot) {
            listener.onUpdate(updatedKeys);
        }
    }
}
