// Stand-in for AppCompat's delegate internals (its back handling).
package appcompat;

/**
 * The app-compat delegate whose back handling OnBackInvokedRelay (kind 1) runs when back is invoked.
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
