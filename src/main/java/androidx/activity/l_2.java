package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import java.io.Serializable;

import ui.savedstate.CallbackEntry;

public final class l_2 implements Runnable {
    public final int a;
    public final Object b;
    public final int c;
    public final Object d;

    /**
     * The second argument goes to c and the third to the tag a, in swapped order.
     */
    public l_2(Object obj, int i, int i2, Object obj2) {
        this.a = i2;
        this.b = obj;
        this.c = i;
        this.d = obj2;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                Serializable serializable = (Serializable) ((ActivityResultContract.SynchronousResult) this.d).getValue();
                m_2 registry = (m_2) this.b;
                // An unknown request code gives no key and the result is dropped.
                String str = (String) registry.a.get(this.c);
                if (str != null) {
                    CallbackEntry entry = (CallbackEntry) registry.e.get(str);
                    // With no live callback, the result is stored in f and any older pending entry
                    // in g is removed.
                    if ((entry != null ? entry.callback : null) == null) {
                        registry.g.remove(str);
                        registry.f.put(str, serializable);
                    } else {
                        ActivityResultCallback callback = entry.callback;
                        // Delivers only if the key was marked launched; removing it makes a second
                        // delivery a no-op.
                        if (registry.d_3.remove(str)) {
                            callback.onActivityResult(serializable);
                        }
                    }
                }
                break;
            case 1:
                // Reports the send failure as a result with code 0, carrying the exception as an
                // extra.
                Intent putExtra = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.d);
                ((m_2) this.b).a(this.c, 0, putExtra);
                return;
            default:
                ((t0.c_2) ((k4.c_2) this.b).c).c(this.c, (Serializable) this.d);
                break;
        }
    }
}
