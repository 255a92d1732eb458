// Stand-in for the Firebase remote-config update handler: the update listeners b, who hear of
// activations once d() has started listening.
package A2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import j4.UpdateListener;

public final class j_2 {
    public final LinkedHashSet<UpdateListener> b = new LinkedHashSet<>();
    private boolean listening;

    public synchronized void d() {
        listening = !b.isEmpty();
    }

    public void e(Set<String> updatedKeys) {
        List<UpdateListener> listeners;
        synchronized (this) {
            if (!listening || updatedKeys.isEmpty()) {
                return;
            }
            listeners = new ArrayList<>(b);
        }
        for (UpdateListener listener : listeners) {
            listener.onUpdate(updatedKeys);
        }
    }
}
