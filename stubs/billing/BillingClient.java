// Stand-in for the Play Billing client. The connection answers OK; product details come only from
// the catalogue (products a test puts in, or the properties file "productId=price" named by the
// system property billing.catalogue.file); there is no purchase: the flow ends unpaid, owned
// purchases are empty unless a test adds one, and only a test's own call delivers a purchase.
// Acknowledge and consume answer OK. Answers come on the main looper.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import acknowledgement.AcknowledgeListener;
import acknowledgement.AcknowledgeParams;
import consumption.ConsumeListener;
import consumption.ConsumeParams;
import f1.b_2;
import f1.f_2;
import f1.n_2;
import i4.c_2;

public final class BillingClient {
    public static final String CATALOGUE_PROPERTY = "billing.catalogue.file";

    private static final Map<String, String> catalogue = new LinkedHashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();

    private final Handler handler;
    private final n_2 purchasesUpdatedListener;

    public BillingClient(Context context, PurchaseStub pendingPurchasesParams, n_2 purchasesUpdatedListener) {
        this.handler = new Handler(context.getMainLooper());
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** A test's own call: offers a product at the given price. */
    public static synchronized void putProduct(String productId, String formattedPrice) {
        catalogue.put(productId, formattedPrice);
    }

    /** A test's own call: makes a purchase show up as owned. */
    public static synchronized void addOwnedPurchase(Purchase purchase) {
        owned.add(purchase);
    }

    /** A test's own call: forgets the products and owned purchases it put in. */
    public static synchronized void clearTestData() {
        catalogue.clear();
        owned.clear();
    }

    private static synchronized Map<String, String> readCatalogue() {
        Map<String, String> prices = new LinkedHashMap<>();
        String path = System.getProperty(CATALOGUE_PROPERTY);
        if (path != null) {
            Properties file = new Properties();
            try (InputStreamReader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
                file.load(reader);
                for (String id : file.stringPropertyNames()) {
                    prices.put(id, file.getProperty(id));
                }
            } catch (IOException e) {
                Log.e("BillingClient", "Could not read the catalogue " + path, e);
            }
        }
        prices.putAll(catalogue);
        return prices;
    }

    public void startConnection(b_2 listener) {
        // This always connects; the real client binds to the Play Store service and can report
        // setup errors.
        handler.post(() -> listener.o(new f_2(0, "")));
    }

    /** Product details for the asked products that the catalogue offers. */
    public void e(c_2 params, ProductDetailsListener listener) {
        Map<String, String> prices = readCatalogue();
        List<ProductDetails> details = new ArrayList<>();
        for (Product product : params.a) {
            String price = prices.get(product.productId);
            if (price != null) {
                details.add(new ProductDetails(product.productId, product.productType, price));
            }
        }
        handler.post(() -> listener.onProductDetails(new f_2(0, ""), details));
    }

    /** No payment can be made here: the flow opens and ends unpaid, as a user cancel. */
    public f_2 launchBillingFlow(Activity activity, ProductDetails details) {
        // No purchase screen opens; the real client shows the Play purchase dialog.
        handler.post(() -> purchasesUpdatedListener.c(new f_2(1, "No payment was made"), null));
        return new f_2(0, "");
    }

    /** A test's own call: hands purchases to the purchases-updated listener. */
    public void deliverPurchases(f_2 result, List<Purchase> purchases) {
        handler.post(() -> purchasesUpdatedListener.c(result, purchases));
    }

    /**
     * The product type is ignored, so every owned purchase comes back; the real query filters by
     * type.
     */
    public void queryPurchasesAsync(String productType, PurchasesListener listener) {
        List<Purchase> purchases;
        synchronized (BillingClient.class) {
            purchases = new ArrayList<>(owned);
        }
        handler.post(() -> listener.onPurchases(new f_2(0, ""), purchases));
    }

    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgeListener listener) {
        handler.post(listener::onPurchaseConfirmed);
    }

    public void consumeAsync(ConsumeParams params, ConsumeListener listener) {
        handler.post(() -> listener.onConsumed(new f_2(0, ""), params.purchaseToken));
    }
}
