package J0;

import android.widget.Toast;

import app.elradex.harpchristwhatsapp.vision.view.SubscriptionVision;

import app.handlers.WeeklySubscriptionListener;

import java.util.Collections;
import java.util.List;

import billing.ProductDetails;
import billing.ProductDetailsListener;

import f1.b_2;
import f1.f_2;

import i4.c_2;

/**
 * Kind 21 (owner the screen): once connected, looks up "year_pub" and opens its purchase flow.
 * Kind 22 (owner a WeeklySubscriptionListener): opens the purchase flow of the looked-up plan.
 */
public final class j_2 implements b_2, ProductDetailsListener {
    public final Object owner;
    public final int kind;

    public j_2(Object obj, int i2) {
        this.owner = obj;
        this.kind = i2;
    }

    /**
     * Opens the purchase flow for the first plan found, on the UI thread; a plan the store does not
     * offer is reported as unavailable.
     */
    public static void launchPurchase(SubscriptionVision vision, List<ProductDetails> details) {
        // The toast and the purchase flow both touch the activity, so they run on the UI thread.
        // The details list is read there, after this call has returned.
        vision.runOnUiThread(() -> {
            if (details.isEmpty()) {
                Toast.makeText(vision, "ITEM_UNAVAILABLE", 0).show();
            } else {
                // Only the first plan is used, and any later ones in the list are ignored.
                vision.billingClient.launchBillingFlow(vision, details.get(0));
            }
        });
    }

    @Override
    public void o(f_2 billingresult) {
        // With any other result, no lookup is made and nothing is shown.
        if (billingresult.a == 0) {
            SubscriptionVision vision = (SubscriptionVision) this.owner;
            e2.i paramsBuilder = new e2.i(16, false);
            com.google.android.gms.common.internal.n_2 productBuilder = new com.google.android.gms.common.internal.n_2();
            productBuilder.a = "year_pub";
            productBuilder.b = "subs";
            paramsBuilder.G(m3.d_2.g(productBuilder.a()));
            c_2 params = paramsBuilder.q();
            // This object receives the details, so onProductDetails runs with this object's own
            // kind.
            vision.billingClient.e(params, this);
        }
    }

    @Override
    public void onProductDetails(f_2 billingresult, List<ProductDetails> details) {
        // Kind 22 reaches the screen through its listener, and any other kind takes owner as the
        // screen itself.
        SubscriptionVision vision = this.kind == 22
                ? ((WeeklySubscriptionListener) this.owner).vision
                : (SubscriptionVision) this.owner;
        // A failed lookup becomes an empty list, which shows ITEM_UNAVAILABLE instead of opening a
        // flow.
        launchPurchase(vision, billingresult.a == 0 ? details : Collections.emptyList());
    }
}
