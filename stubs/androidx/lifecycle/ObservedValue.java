// Stand-in for AndroidX Lifecycle's LiveData internals (active-observer count and value dispatch).
package androidx.lifecycle;

/**
 * The observed holder ObserverEntry entries belong to: activeCount counts the active entries and
 * changingActiveState is set while that count is being dispatched. onActive and onInactive are told
 * when the count leaves and returns to zero; considerNotify(entry) hands the current value to an
 * entry that has not seen it yet.
 */
public class ObservedValue {
    public int activeCount;
    public boolean changingActiveState;
    public Object value;
    public int version = -1;

    public void onActive() {
    }

    public void onInactive() {
    }

    public void considerNotify(ObserverEntry entry) {
        if (!entry.active) {
            return;
        }
        if (!entry.shouldBeActive()) {
            entry.activeStateChanged(false);
            return;
        }
        if (entry.lastVersion >= this.version) {
            return;
        }
        entry.lastVersion = this.version;
        entry.observer.onChanged(this.value);
    }
}
