/*
 * Handles a product-details reply by passing the owner's vision and the product list to
 * j_2.launchPurchase; the list is passed on only when the billing result code is 0.
 */
package T0;

import app.handlers.SubscriptionPurchaseListener;

import java.util.Collections;
import java.util.List;

import billing.ProductDetails;
import billing.ProductDetailsListener;

import f1.f_2;

import J0.j_2;

/**
 * Kind 21 (owner a SubscriptionPurchaseListener): opens the purchase flow of the looked-up plan.
 */
public final class l_2 implements ProductDetailsListener {
    public final Object owner;
    public final int kind;

    public l_2(Object obj, int i2) {
        this.owner = obj;
        this.kind = i2;
    }

    @Override
    public void onProductDetails(f_2 billingresult, List<ProductDetails> details) {
        // Any nonzero code, for example 7, sends an empty list whatever details holds.
        j_2.launchPurchase(((SubscriptionPurchaseListener) this.owner).vision, billingresult.a == 0 ? details : Collections.emptyList());
    }
}
