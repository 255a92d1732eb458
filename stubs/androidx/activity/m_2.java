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
 * The activity-result registry the pieces read: a maps request codes to keys and b keys to request
 * codes, d_3 holds the launched keys, e the live callbacks, f the parsed results nobody took yet and
 * g the raw results kept for a later start.
 */
public final class m_2 {
    public final HashMap a = new HashMap();
    public final LinkedHashMap b = new LinkedHashMap();
    public final ArrayList d_3 = new ArrayList();
    public final HashMap e = new HashMap();
    public final HashMap f = new HashMap();
    public final Bundle g = new Bundle();

    /**
     * Hands a raw result to the key registered under the request code: a live callback whose key was
     * launched gets it parsed, otherwise it is kept in g. False for an unknown request code.
     */
    public final boolean a(int requestCode, int resultCode, Intent data) {
        String key = (String) this.a.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackEntry entry = (CallbackEntry) this.e.get(key);
        if (entry != null && entry.callback != null && this.d_3.contains(key)) {
            entry.callback.onActivityResult(entry.contract.parseResult(resultCode, data));
            this.d_3.remove(key);
        } else {
            this.f.remove(key);
            this.g.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    /**
     * Drops the key: its callback and held results, and its request code unless it is still launched.
     */
    public final void e(String key) {
        if (!this.d_3.contains(key)) {
            Object requestCode = this.b.remove(key);
            if (requestCode != null) {
                this.a.remove(requestCode);
            }
        }
        this.e.remove(key);
        this.f.remove(key);
        this.g.remove(key);
    }
}
