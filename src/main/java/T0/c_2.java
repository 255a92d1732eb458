/*
 * Handles the screen's billing connection and then the owned-subscription query that it starts. o
 * queries subscriptions on the client it holds and passes itself as the listener, so onPurchases
 * is the second step. owner must be a SubscriptionVision and client a BillingClient, or the casts
 * fail.
 */
package T0;

import android.widget.Toast;

import app.elradex.harpchristwhatsapp.vision.view.SubscriptionVision;

import com.android.billingclient.api.Purchase;

import java.util.List;

import billing.BillingClient;
import billing.PurchasesListener;

import f1.b_2;
import f1.f_2;

/**
 * Kind 12 (the screen's purchase button): once its client is connected, asks for the owned
 * subscriptions and runs each through SubscriptionVision.handlePurchase, whose signature check
 * decides; with none it says so.
 */
public final class c_2 implements b_2, PurchasesListener {
    public final int kind;
    public final Object owner;
    public final Object client;

    public c_2(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.owner = obj;
        this.client = obj2;
    }

    @Override
    public void o(f_2 billingresult) {
        // A non-zero code means setup failed. The purchase query is then skipped, and the result's
        // b text is shown in a toast posted to the UI thread.
        if (billingresult.a == 0) {
            ((BillingClient) this.client).queryPurchasesAsync("subs", this);
        } else {
            SubscriptionVision vision = (SubscriptionVision) this.owner;
            vision.runOnUiThread(() -> Toast.makeText(vision, " " + billingresult.b, 0).show());
        }
    }

    @Override
    public void onPurchases(f_2 billingresult, List<Purchase> purchases) {
        // The list is used whatever the result code. The empty-case toast and each handlePurchase
        // call run together in one UI-thread task.
        SubscriptionVision vision = (SubscriptionVision) this.owner;
        vision.runOnUiThread(() -> {
            if (purchases.isEmpty()) {
                Toast.makeText(vision, "Nenhuma assinatura encontrada", 0).show();
            }
            for (Purchase purchase : purchases) {
                SubscriptionVision.handlePurchase(vision, purchase);
            }
        });
    }
}
