/*
 * Two-step callback for the subscription screen. On a successful billing setup, o builds one subs
 * product query from every entry of vision.productIds and passes itself as the listener, so
 * onProductDetails receives the answer. That step matches each returned plan by id to the week,
 * month or year price field, then has the screen show them.
 */
package connection;

import app.elradex.harpchristwhatsapp.vision.view.SubscriptionVision;

import java.util.ArrayList;
import java.util.List;

import billing.Product;
import billing.ProductDetails;
import billing.ProductDetailsListener;

import f1.b_2;
import f1.f_2;

/**
 * Kind 20: once the screen's billing connection is set up, looks up the three plans and puts their
 * prices into the week, month and year buttons on the UI thread.
 */
public final class ConnectionCallback implements b_2, ProductDetailsListener {
    public final SubscriptionVision vision;
    public final int kind;

    public ConnectionCallback(SubscriptionVision subscriptionVision, int i2) {
        this.vision = subscriptionVision;
        this.kind = i2;
    }

    @Override
    public void o(f_2 billingresult) {
        if (billingresult.a == 0) {
            List<Product> products = new ArrayList<>();
            // Every id is queried as type subs: the product builder's a takes the id and b the
            // type.
            for (String productId : this.vision.productIds) {
                com.google.android.gms.common.internal.n_2 productBuilder = new com.google.android.gms.common.internal.n_2();
                productBuilder.a = productId;
                productBuilder.b = "subs";
                products.add(productBuilder.a());
            }
            e2.i paramsBuilder = new e2.i(16, false);
            paramsBuilder.G(products);
            this.vision.billingClient.e(paramsBuilder.q(), this);
        }
    }

    @Override
    public void onProductDetails(f_2 billingresult, List<ProductDetails> details) {
        // A failed query leaves the stored prices as they were and skips showPrices.
        if (billingresult.a != 0) {
            return;
        }
        SubscriptionVision subscriptionVision = this.vision;
        for (ProductDetails productDetails : details) {
            // Indexes 0, 1 and 2 of productIds map to week, month and year. A detail matching none
            // of them is ignored, and a plan missing from the answer keeps its old price.
            if (productDetails.productId.equals(subscriptionVision.productIds[0])) {
                subscriptionVision.weekPrice = productDetails.formattedPrice;
            } else if (productDetails.productId.equals(subscriptionVision.productIds[1])) {
                subscriptionVision.monthPrice = productDetails.formattedPrice;
            } else if (productDetails.productId.equals(subscriptionVision.productIds[2])) {
                subscriptionVision.yearPrice = productDetails.formattedPrice;
            }
        }
        // showPrices is posted to the UI thread only after every matching field is set.
        subscriptionVision.runOnUiThread(subscriptionVision::showPrices);
    }
}
