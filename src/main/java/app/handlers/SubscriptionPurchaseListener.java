/*
 * Handles billing results for the "mount_pub" subs product on SubscriptionVision.
 * SubscriptionClickListener kind 2 passes this listener to startConnection. When billingresult.a
 * is 0, o builds parameters for that product and calls billingClient.e with a T0.l_2 wrapping this
 * listener. c gets billingresult and a list whose items it casts to Purchase. It either passes
 * them to SubscriptionVision.handlePurchase or shows a toast chosen by billingresult.a.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;
import app.elradex.harpchristwhatsapp.vision.view.SubscriptionVision;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import f1.b_2;
import f1.n_2;
import f1.f_2;

import i4.c_2;

public final class SubscriptionPurchaseListener implements b_2, n_2 {
    public final SubscriptionVision vision;

    public SubscriptionPurchaseListener(SubscriptionVision subscriptionVision2) {
        this.vision = subscriptionVision2;
    }

    @Override
    public void c(f_2 billingresult, List list) {
        int i2 = billingresult.a;
        SubscriptionVision subscriptionVision = this.vision;
        // With a value of 0 and a non-null list, every purchase goes to handlePurchase. With 0 and
        // a null list, none of the specific tests below match, so the call ends in the generic
        // toast.
        if (i2 == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SubscriptionVision.handlePurchase(subscriptionVision, (Purchase) it.next());
            }
        } else if (i2 == 1) {
            Toast.makeText(subscriptionVision, "Compra cancelada", 0).show();
        } else if (i2 != 7) {
            // Values other than 0, 1 and 7 map to fixed toast labels. -2 and 12 share the
            // FEATURE_NOT_SUPPORTED text, and any unlisted value shows billingresult.b after a
            // single space.
            if (i2 == 3) {
                Toast.makeText(subscriptionVision, "BILLING_UNAVAILABLE", 0).show();
            } else if (i2 == 6) {
                Toast.makeText(subscriptionVision, "ERROR", 0).show();
            } else if (i2 == 5) {
                Toast.makeText(subscriptionVision, "DEVELOPER_ERROR", 0).show();
            } else if (i2 == 8) {
                Toast.makeText(subscriptionVision, "ITEM_NOT_OWNED", 0).show();
            } else if (i2 == 4) {
                Toast.makeText(subscriptionVision, "ITEM_UNAVAILABLE", 0).show();
            } else if (i2 == -2) {
                Toast.makeText(subscriptionVision, "FEATURE_NOT_SUPPORTED", 0).show();
            } else if (i2 == 12) {
                Toast.makeText(subscriptionVision, "FEATURE_NOT_SUPPORTED", 0).show();
            } else if (i2 == -1) {
                Toast.makeText(subscriptionVision, "SERVICE_DISCONNECTED", 0).show();
            } else if (i2 == 2) {
                Toast.makeText(subscriptionVision, "SERVICE_UNAVAILABLE", 0).show();
            } else {
                Toast.makeText(subscriptionVision, " " + billingresult.b, 0).show();
            }
        } else {
            // response code 7: the item is already owned
            try {
                // Exceptions inside this loop are caught and ignored, including one from a null
                // list, so the toast, preference write and navigation below still happen.
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Purchase purchase_temp = (Purchase) it2.next();
                    Log.e(subscriptionVision.tag, purchase_temp.toString());
                    SubscriptionVision.handlePurchase(subscriptionVision, purchase_temp);
                }
            } catch (Exception unused) {
            }
            Toast.makeText(subscriptionVision, "Você já possui o item", 0).show();
            // ads_removed is written as false into the private "Preferences" file with apply(),
            // which saves in the background. The screen then opens PresentionHarpaVision and
            // finishes itself.
            SharedPreferences.Editor edit = subscriptionVision.getSharedPreferences("Preferences", 0).edit();
            edit.putBoolean("ads_removed", false);
            edit.apply();
            subscriptionVision.startActivity(new Intent(subscriptionVision, PresentionHarpaVision.class));
            subscriptionVision.finish();
        }
    }

    @Override
    public void o(f_2 billingresult) {
        if (billingresult.a == 0) {
            e2.i paramsBuilder = new e2.i(16, false);
            com.google.android.gms.common.internal.n_2 productBuilder = new com.google.android.gms.common.internal.n_2();
            int i2 = SubscriptionVision.initialState;
            productBuilder.a = "mount_pub";
            productBuilder.b = "subs";
            paramsBuilder.G(m3.d_2.g(productBuilder.a()));
            c_2 params = paramsBuilder.q();
            this.vision.billingClient.e(params, new T0.l_2(this, 21));
        }
    }
}
