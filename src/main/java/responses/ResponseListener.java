/*
 * Consume-result listener that only writes a debug log line and changes no state.
 */
package responses;

import android.util.Log;

import consumption.ConsumeListener;

import f1.f_2;

/**
 * Kind 29: logs the answer to a purchase's consume request.
 */
public final class ResponseListener implements ConsumeListener {
    public final int kind;

    public ResponseListener(int i2) {
        this.kind = i2;
    }

    @Override
    public void onConsumed(f_2 billingresult, String purchaseToken) {
        // The line carries the purchase token, the result's a code and its b text.
        Log.d("SubscriptionVision", "Consume " + purchaseToken + ": " + billingresult.a + " " + billingresult.b);
    }
}
