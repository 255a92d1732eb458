// Stand-in for AndroidX Activity's result registry internals (ActivityResultRegistry's maps and held results).
package androidx.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import ui.savedstate.CallbackEntry;

/**
 * The activity-result registry the pieces read: rcToKey maps request codes to keys and keyToRc keys
 * to request codes, launchedKeys holds the launched keys, keyToCallback the live callbacks,
 * parsedPendingResults the parsed results nobody took yet and pendingResults the raw results kept
 * for a later start.
 */
public final class ResultRegistry {
    public final HashMap rcToKey = new HashMap();
    public final LinkedHashMap keyToRc = new LinkedHashMap();
    public final ArrayList launchedKeys = new ArrayList();
    public final HashMap keyToCallback = new HashMap();
    public final HashMap parsedPendingResults = new HashMap();
    public final Bundle pendingResults = new Bundle();

    /**
     * Hands a raw result to the key registered under the request code: a live callback whose key was
     * launched gets it parsed, otherwise it is kept in pendingResults. False for an unknown request
     * code.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = (String) this.rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackEntry entry = (CallbackEntry) this.keyToCallback.get(key);
        if (entry != null && entry.callback != null && this.launchedKeys.contains(key)) {
            entry.callback.onActivityResult(entry.contract.parseResult(resultCode, data));
            this.launchedKeys.remove(key);
        } else {
            this.parsedPendingResults.remove(key);
            this.pendingResults.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    /**
     * Drops the key: its callback and held results, and its request code unless it is still launched.
     */
    public final void unregister(String key) {
        if (!this.launchedKeys.contains(key)) {
            Object requestCode = this.keyToRc.remove(key);
            if (requestCode != null) {
                this.rcToKey.remove(requestCode);
            }
        }
        // AndroidX also clears lifecycle observers kept for the key; this stub has none to clear.
        this.keyToCallback.remove(key);
        this.parsedPendingResults.remove(key);
        this.pendingResults.remove(key);
    }
}
