// Stand-in for Play Billing's BillingClient.Builder (with the billing stand-in).
package support;

import android.content.Context;

import billing.BillingClient;
import billing.PurchaseStub;

import f1.n_2;

/**
 * Collects what a billing client needs: the pending-purchases setting and the listener told of
 * purchase updates.
 */
public final class BillingClientBuilder {
    public final Context context;
    public PurchaseStub pendingPurchasesParams;
    public n_2 purchasesUpdatedListener;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    public BillingClient build() {
        // Unchecked; Play Billing throws without a listener.
        return new BillingClient(context, pendingPurchasesParams, purchasesUpdatedListener);
    }
}
