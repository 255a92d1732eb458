package A3;

import android.util.Log;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import f1.f_2;
import f1.n_2;

/**
 * Kinds 18 (start-up client) and 20 (restore client) take purchase updates from clients that buy
 * nothing, so they only log them; kinds 27 (defaults set) and 28 (fetch done) end a remote-config
 * step with no result.
 */
public final class d_2 implements n_2, SuccessContinuation {
    public final int kind;

    public d_2(int i2) {
        this.kind = i2;
    }

    @Override
    public void c(f_2 billingresult, List list) {
        // The kind is put in the log line so that updates from the two clients can be told apart.
        Log.d("BillingClient", "Purchases updated (" + this.kind + "): " + billingresult.a + " " + list);
    }

    @Override
    public Task then(Object result) {
        // The incoming result is dropped, and the chained task completes successfully with null.
        return Tasks.forResult(null);
    }
}
