// Stand-in for AndroidX Lifecycle's LiveData internals (active-observer count and value dispatch).
package androidx.lifecycle;

/**
 * The observed holder y_2 entries belong to: c counts the active entries and d is set while that
 * count is being dispatched. f and g are told when the count leaves and returns to zero; c(entry)
 * hands the current value to an entry that has not seen it yet.
 */
public class z_2 {
    public int c;
    public boolean d;
    public Object value;
    public int version = -1;

    public void f() {
    }

    public void g() {
    }

    public void c(y_2 entry) {
        if (!entry.b) {
            return;
        }
        if (!entry.e()) {
            entry.b(false);
            return;
        }
        if (entry.c >= this.version) {
            return;
        }
        entry.c = this.version;
        entry.a.onChanged(this.value);
    }
}
