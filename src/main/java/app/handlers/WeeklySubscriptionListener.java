/*
 * Handles billing results for the "week_pub" subs product on SubscriptionVision;
 * SubscriptionClickListener kind 1 passes this listener to startConnection. When billingresult.a
 * is 0, o builds parameters for that product and calls billingClient.e with a j_2 wrapping this
 * listener. onPurchaseConfirmed shows a confirmation toast.
 */
package app.handlers;

import android.widget.Toast;

import app.elradex.harpchristwhatsapp.vision.view.SubscriptionVision;

import acknowledgement.AcknowledgeListener;

import f1.b_2;
import f1.f_2;

import i4.c_2;

import J0.j_2;

public final class WeeklySubscriptionListener implements b_2, AcknowledgeListener {
    public final SubscriptionVision vision;

    public WeeklySubscriptionListener(SubscriptionVision subscriptionVision2) {
        this.vision = subscriptionVision2;
    }

    public void onPurchaseConfirmed() {
        Toast.makeText(this.vision, "Compra confirmada", 0).show();
    }

    @Override
    public void o(f_2 billingresult) {
        // Any value other than 0 ends the call without a message or further billing work.
        if (billingresult.a == 0) {
            e2.i paramsBuilder = new e2.i(16, false);
            com.google.android.gms.common.internal.n_2 productBuilder = new com.google.android.gms.common.internal.n_2();
            int i2 = SubscriptionVision.initialState;
            productBuilder.a = "week_pub";
            productBuilder.b = "subs";
            paramsBuilder.G(m3.d_2.g(productBuilder.a()));
            c_2 params = paramsBuilder.q();
            this.vision.billingClient.e(params, new j_2(this, 22));
        }
    }
}
