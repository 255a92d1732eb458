// Stand-in for AppCompat's delegate internals (its back handling).
package g;

/**
 * The app-compat delegate whose back handling A_2 (tag 1) runs when back is invoked.
 */
public interface y_2 {
    boolean D();
}
