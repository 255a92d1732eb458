package support;

import app.elradex.harpchristwhatsapp.HarpaApplication;

import java.util.Set;

import listeners.TaskCompleteListener;

import android.util.Log;

/**
 * Kind 0: told of a remote-config update, it activates the values and then reads the banner flag
 * again.
 */
public final class ConfigUpdateListener implements com.google.firebase.remoteconfig.ConfigUpdateListener {
    public final HarpaApplication app;
    public final int kind;

    public ConfigUpdateListener(HarpaApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void onUpdate(Set<String> updatedKeys) {
        Log.d("HarpaApplication", "Updated keys: " + updatedKeys);
        // Activation is asynchronous. The banner flag is read again in TaskCompleteListener kind
        // 14 only after activation completes, so the read sees the new values.
        this.app.remoteConfig.activate().addOnCompleteListener(new TaskCompleteListener(this.app, 14));
    }
}
