/*
 * Sells ad-free subscriptions. onCreate builds a BillingClient with SubscriptionPurchaseListener
 * as its purchase listener and starts the connection. showPrices labels the week, month and year
 * buttons from the price fields and wires them to SubscriptionClickListener codes 1 to 3, with
 * code 0 on the purchase button. handlePurchase checks a purchase's signature against the public
 * key resource, acknowledges it when needed, writes "ads_removed" as false and restarts at
 * PresentionHarpaVision, while a pending purchase only shows a toast. Consumption is requested at
 * the end unless signature checking fails.
 */
package app.elradex.harpchristwhatsapp.vision.view;

import responses.ResponseListener;

import support.BillingClientBuilder;

import helpers.SignatureVerifier;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.elradex.harpchristwhatsapp.R;

import com.android.billingclient.api.Purchase;

import app.handlers.SubscriptionPurchaseListener;
import app.handlers.WeeklySubscriptionListener;
import app.handlers.SubscriptionClickListener;

import billing.BillingClient;
import billing.PurchaseStub;

import androidx.appcompat.app.AppCompatActivity;

import connection.ConnectionCallback;

import java.io.IOException;

import consumption.ConsumeParams;
import acknowledgement.AcknowledgeParams;

public class SubscriptionVision extends AppCompatActivity {
    public static final int initialState = 0;

    public final String[] productIds = new String[]{
            "week_pub",
            "mount_pub",
            "year_pub"
    };

    public BillingClient billingClient;
    /**
     * Created as field initializers so they exist before onCreate hands them to the billing
     * client.
     */
    public final SubscriptionPurchaseListener connectionListener = new SubscriptionPurchaseListener(this);
    public final WeeklySubscriptionListener purchaseListener = new WeeklySubscriptionListener(this);
    public final String tag = "iapSample";

    /**
     * Shown as-is until the fields change and showPrices is called again.
     */
    public String weekPrice = "0,00";
    public String monthPrice = "0,00";
    public String yearPrice = "0,00";

    public Button weekButton, monthButton, yearButton, purchaseButton;
    public TextView textView;



    /**
     * Static and given the screen explicitly, so it works from any caller holding the activity; it
     * acts on the purchase state, then requests consumption with the same token.
     */
    public static void handlePurchase(SubscriptionVision subscriptionVision, Purchase purchase) {
        // The token is read under "token", falling back to "purchaseToken".
        String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));

        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        ConsumeParams consumeParams = new ConsumeParams();
        consumeParams.purchaseToken = token;
        ResponseListener listener = new ResponseListener(29);


        // A missing state reads as 1; the switch sends 4 to the pending branch and every other
        // value to signature checking.
        int purchaseState = purchase.c.optInt("purchaseState", 1);

        switch (purchaseState == 4 ? 2 : 1) {
            case 1:
                boolean isSignatureValid = false;
                // An IOException leaves isSignatureValid false, so the purchase is treated as
                // invalid.
                try {
                    isSignatureValid = SignatureVerifier.verifyPurchase(subscriptionVision.getString(R.string.public_key_sign), purchase.a, purchase.b);
                } catch (IOException ignored) {

                }
                if (isSignatureValid) {
                    // A missing "acknowledged" key reads as true, so such a purchase goes to the
                    // already-bought branch.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        String token1 = purchase.c.optString("token", purchase.c.optString("purchaseToken"));

                        if (token1 == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                        acknowledgeParams.purchaseToken = token1;
                        subscriptionVision.billingClient.acknowledgePurchase(acknowledgeParams, subscriptionVision.purchaseListener);
                        Toast.makeText(subscriptionVision, "Obrigado pela compra", Toast.LENGTH_SHORT).show();
                        Toast.makeText(subscriptionVision, "Reiniciando o aplicativo, aguarde ...", Toast.LENGTH_SHORT).show();
                        SharedPreferences.Editor pref = subscriptionVision.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                        // Writing false switches off the ad block that the other screens check in
                        // onCreate.
                        pref.putBoolean("ads_removed", false);
                        pref.apply();
                        // Finishing removes this screen from the back stack after the restart.
                        subscriptionVision.startActivity(new Intent(subscriptionVision, PresentionHarpaVision.class));
                        subscriptionVision.finish();
                    } else {
                        Toast.makeText(subscriptionVision, "Já comprado", Toast.LENGTH_SHORT).show();
                        SharedPreferences.Editor pref = subscriptionVision.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                        pref.putBoolean("ads_removed", false);
                        pref.apply();
                        subscriptionVision.startActivity(new Intent(subscriptionVision, PresentionHarpaVision.class));
                        subscriptionVision.finish();
                    }

                } else {
                    Toast.makeText(subscriptionVision, "Erro:- Compra inválida", Toast.LENGTH_SHORT).show();
                    // Returning here skips the consume request below.
                    return;
                }
                break;
            case 2:
                Toast.makeText(subscriptionVision, "PENDING", Toast.LENGTH_SHORT).show();
                break;
            case 0:
                Toast.makeText(subscriptionVision, "UNSPECIFIED_STATE", Toast.LENGTH_SHORT).show();
                break;
        }

        // Reached for pending and verified purchases alike, reusing the token read at the top.
        subscriptionVision.billingClient.consumeAsync(consumeParams, listener);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);

        weekButton = findViewById(R.id.subsc_week);
        monthButton = findViewById(R.id.subsc_mont);
        yearButton = findViewById(R.id.subsc_year);
        purchaseButton = findViewById(R.id.purchase_button);
        textView = findViewById(R.id.status_view);
        BillingClientBuilder builder = new BillingClientBuilder(this);
        builder.purchasesUpdatedListener = connectionListener;
        builder.pendingPurchasesParams = new PurchaseStub();
        // The listener and pending-purchase settings must be on the builder before build.
        billingClient = builder.build();

        purchaseButton.setOnClickListener(new SubscriptionClickListener(this,0));

        // The connection result arrives through ConnectionCallback with code 20.
        billingClient.startConnection(new ConnectionCallback(this, 20));

        // Labels the buttons at once with the current price fields.
        showPrices();

    }

    public final void showPrices(){

        weekButton.setText("Semanal \n" + weekPrice);
        monthButton.setText("Mensal\n" + monthPrice);
        yearButton.setText("Anual\n" + yearPrice);

        findViewById(R.id.subsc_week).setOnClickListener(new SubscriptionClickListener(this,1));

        findViewById(R.id.subsc_mont).setOnClickListener(new SubscriptionClickListener(this,2));

        findViewById(R.id.subsc_year).setOnClickListener(new SubscriptionClickListener(this,3));
    }

}
