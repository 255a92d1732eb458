package androidx.lifecycle;

/**
 * c starts at -1; b tracks whether this entry counts toward the owner's active total c.
 */
public abstract class y_2 {
    public final z_2 d;
    public final Observer a;
    public boolean b;
    public int c;

    public y_2(z_2 owner, Observer target) {
        this.d = owner;
        this.c = -1;
        this.a = target;
    }

    public void c() {
    }

    public boolean d(LifecycleOwner event) {
        return false;
    }

    public abstract boolean e();

    public final void b(boolean z) {
        // Repeated calls with the same value change nothing, so the count is never moved twice.
        if (z != this.b) {
            this.b = z;
            int i = z ? 1 : -1;
            z_2 owner = this.d;
            int i2 = owner.c;
            owner.c = i + i2;
            // owner.d guards against reentrant dispatch; a nested call only adjusts the count and
            // the outer loop picks up the change.
            if (!owner.d) {
                owner.d = true;
                int i3 = i2;
                // notify the owner whenever the active count moves between zero and non-zero
                while (true) {
                    try {
                        int i4 = owner.c;
                        if (i3 != i4) {
                            // Example: going from 0 to 1 calls f once; from 1 to 0 calls g; going
                            // from 1 to 2 calls neither.
                            boolean becameInactive = i3 > 0 && i4 == 0;
                            if (i3 == 0 && i4 > 0) {
                                owner.f();
                            } else if (becameInactive) {
                                owner.g();
                            }
                            i3 = i4;
                            continue;
                        }
                    } catch (Throwable th) {
                        // The flag is cleared even on failure so later changes can dispatch again.
                        owner.d = false;
                        throw th;
                    }
                    owner.d = false;
                    break;
                }
            }
            // Only an entry that has just become active is dispatched to.
            if (this.b) {
                owner.c(this);
            }
        }
    }
}
