/*
 * Starts billing work for SubscriptionVision's buttons. Kind 0 builds a new BillingClient, stores
 * it on the screen and connects it with a c_2 callback. Kinds 1 and 2, and any other kind,
 * reconnect the stored client and hand the connection result to WeeklySubscriptionListener,
 * SubscriptionPurchaseListener or j_2.
 */
package app.handlers;

import android.view.View;

import app.elradex.harpchristwhatsapp.vision.view.SubscriptionVision;

import A3.d_2;

import billing.BillingClient;
import billing.PurchaseStub;

import support.BillingClientBuilder;

import T0.c_2;

import J0.j_2;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final SubscriptionVision vision;

    public SubscriptionClickListener(SubscriptionVision subscriptionVision, int i2) {
        this.kind = i2;
        this.vision = subscriptionVision;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SubscriptionVision vision2 = this.vision;
                BillingClientBuilder builder = new BillingClientBuilder(vision2);
                builder.pendingPurchasesParams = new PurchaseStub();
                builder.purchasesUpdatedListener = new d_2(20);
                BillingClient client = builder.build();
                // The client is stored on the screen before connecting, because the other kinds
                // read vision.billingClient and would throw NullPointerException if it were still
                // null.
                vision2.billingClient = client;
                client.startConnection(new c_2(12, vision2, client));
                return;
            }
            case 1: {
                SubscriptionVision vision2 = this.vision;
                // Reuses the client held in vision.billingClient; within this listener, a fresh
                // BillingClient is built only by kind 0.
                vision2.billingClient.startConnection(new WeeklySubscriptionListener(vision2));
                return;
            }
            case 2: {
                SubscriptionVision vision2 = this.vision;
                vision2.billingClient.startConnection(new SubscriptionPurchaseListener(vision2));
                return;
            }
            default: {
                SubscriptionVision vision2 = this.vision;
                vision2.billingClient.startConnection(new j_2((Object) vision2, 21));
                return;
            }
        }
    }
}
