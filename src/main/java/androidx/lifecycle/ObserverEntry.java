package androidx.lifecycle;

/**
 * lastVersion starts at -1; active tracks whether this entry counts toward the owner's activeCount.
 */
public abstract class ObserverEntry {
    public final ObservedValue owner;
    public final Observer observer;
    public boolean active;
    public int lastVersion;

    public ObserverEntry(ObservedValue owner, Observer observer) {
        this.owner = owner;
        this.lastVersion = -1;
        this.observer = observer;
    }

    /**
     * Does nothing here; a subclass overrides it when it has something to detach.
     */
    public void detachObserver() {
    }

    public boolean isAttachedTo(LifecycleOwner lifecycleOwner) {
        // Returns false here, so an entry not tied to a lifecycle never matches an owner.
        return false;
    }

    /**
     * Each subclass decides whether its observer should receive values right now.
     */
    public abstract boolean shouldBeActive();

    public final void activeStateChanged(boolean newActive) {
        // Repeated calls with the same value change nothing, so the count is never moved twice.
        if (newActive != this.active) {
            this.active = newActive;
            // Each entry moves activeCount by at most one, because active flips only on a real
            // change.
            int change = newActive ? 1 : -1;
            ObservedValue owner = this.owner;
            int previousActiveCount = owner.activeCount;
            owner.activeCount = change + previousActiveCount;
            // owner.changingActiveState guards against reentrant dispatch; a nested call only
            // adjusts the count and the outer loop picks up the change.
            if (!owner.changingActiveState) {
                owner.changingActiveState = true;
                // notify the owner whenever the active count moves between zero and non-zero
                while (true) {
                    try {
                        int activeCount = owner.activeCount;
                        if (previousActiveCount != activeCount) {
                            // Example: going from 0 to 1 calls onActive once; from 1 to 0 calls
                            // onInactive; going from 1 to 2 calls neither.
                            boolean becameInactive = previousActiveCount > 0 && activeCount == 0;
                            if (previousActiveCount == 0 && activeCount > 0) {
                                owner.onActive();
                            } else if (becameInactive) {
                                owner.onInactive();
                            }
                            // The loop repeats because onActive or onInactive may change
                            // activeCount again. It ends on the first pass that sees no change.
                            previousActiveCount = activeCount;
                            continue;
                        }
                    } catch (Throwable th) {
                        // The flag is cleared even on failure so later changes can dispatch again.
                        owner.changingActiveState = false;
                        throw th;
                    }
                    // The flag is cleared only once a pass finds the count stable.
                    owner.changingActiveState = false;
                    break;
                }
            }
            // Only an entry that has just become active is dispatched to.
            if (this.active) {
                owner.considerNotify(this);
            }
        }
    }
}
