/*
 * Runnable that delivers one activity result, with kind choosing the path. Kind 0 hands a
 * synchronous contract result to the registry's callback or stores it. Kind 1 turns an
 * IntentSender failure into a dispatched result. Any other kind passes code and value to a coded
 * listener. owner and value must match the casts of their branch.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import java.io.Serializable;

import ui.savedstate.CallbackEntry;

public final class ResultDelivery implements Runnable {
    public final int kind;
    public final Object owner;
    public final int code;
    public final Object value;

    /**
     * The second argument goes to code and the third to kind, in swapped order.
     */
    public ResultDelivery(Object owner, int code, int kind, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.code = code;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Serializable result = (Serializable) ((ActivityResultContract.SynchronousResult) this.value).getValue();
                ResultRegistry registry = (ResultRegistry) this.owner;
                // code is a request code here. If the registry no longer maps it to a key, the
                // result is dropped without any callback or storage.
                String key = (String) registry.rcToKey.get(this.code);
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.keyToCallback.get(key);
                    // With no live callback, the result is stored in parsedPendingResults and any
                    // older pending entry in pendingResults is removed.
                    if ((entry != null ? entry.callback : null) == null) {
                        registry.pendingResults.remove(key);
                        registry.parsedPendingResults.put(key, result);
                    } else {
                        ActivityResultCallback callback = entry.callback;
                        // The callback fires only while key is still in launchedKeys. Removing it
                        // here means a result is delivered at most once per launch.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onActivityResult(result);
                        }
                    }
                }
                break;
            case 1:
                Intent data = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.value);
                ((ResultRegistry) this.owner).dispatchResult(this.code, 0, data);
                return;
            default:
                ((results.CodedResultListener) ((results.ResultListenerHolder) this.owner).listener).onResult(this.code, (Serializable) this.value);
                break;
        }
    }
}
