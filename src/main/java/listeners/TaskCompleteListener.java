package listeners;

import android.util.Log;

import app.elradex.harpchristwhatsapp.HarpaApplication;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 14: once the remote config has been fetched and activated (or failed to), the banner flag
 * is read again from what is active, the defaults standing in for missing values.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    public final Object owner;
    public final int kind;

    public TaskCompleteListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // A failure is only logged. The flag is still refreshed, falling back to the active or
        // default values.
        if (!task.isSuccessful()) {
            Log.w("HarpaApplication", "Remote config fetch failed", task.getException());
        }
        HarpaApplication.updateBannerFlag((HarpaApplication) this.owner);
    }
}
