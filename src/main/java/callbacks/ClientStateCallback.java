package callbacks;

import android.content.SharedPreferences;

import app.elradex.harpchristwhatsapp.HarpaApplication;
import app.elradex.harpchristwhatsapp.R;

import com.android.billingclient.api.Purchase;

import helpers.SignatureVerifier;

import java.io.IOException;
import java.util.List;

import billing.BillingClient;
import billing.PurchasesListener;

import f1.b_2;
import f1.f_2;

/**
 * Kind 7: once the start-up billing connection is set up, asks for the owned subscriptions and
 * stores "ads_removed" from them: false (ads off) only for a purchased subscription whose signature
 * verifies, true otherwise.
 */
public final class ClientStateCallback implements b_2, PurchasesListener {
    public final int kind;
    public final HarpaApplication app;
    public final BillingClient client;

    public ClientStateCallback(int i2, HarpaApplication harpaApplication, BillingClient billingClient) {
        this.kind = i2;
        this.app = harpaApplication;
        this.client = billingClient;
    }

    @Override
    public void o(f_2 billingresult) {
        // A failed setup writes nothing, so the stored flag keeps its last value.
        if (billingresult.a == 0) {
            this.client.queryPurchasesAsync("subs", this);
        }
    }

    @Override
    public void onPurchases(f_2 billingresult, List<Purchase> purchases) {
        // A failed query leaves ads_removed unchanged.
        if (billingresult.a != 0) {
            return;
        }
        boolean owned = false;
        for (Purchase purchase : purchases) {
            // purchaseState 4 is pending, not yet paid.
            if (purchase.c.optInt("purchaseState", 1) == 4) {
                continue;
            }
            try {
                // One verified purchase is enough, since |= keeps owned true once it is set.
                owned |= SignatureVerifier.verifyPurchase(this.app.getString(R.string.public_key_sign), purchase.a, purchase.b);
            } catch (IOException ignored) {
            }
        }
        SharedPreferences.Editor edit = this.app.getSharedPreferences("Preferences", 0).edit();
        edit.putBoolean("ads_removed", !owned);
        // apply writes in the background, but readers in this process see the new value at once.
        edit.apply();
    }
}
