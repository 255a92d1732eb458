package common;

import android.app.Activity;

/**
 * Holds the activity whose context a share is built from.
 */
public final class ActivityHolder {
    /**
     * Static and set from outside. It stays null until a screen stores itself here.
     */
    public static Activity activity;
}
