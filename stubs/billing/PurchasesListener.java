// Stand-in for the Play Billing owned-purchases listener.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import f1.f_2;

public interface PurchasesListener {
    void onPurchases(f_2 result, List<Purchase> purchases);
}
