/*
 * Checks each answer SubscriptionVision gives to a purchase result, and the gate that keeps ads
 * off the home screen. answer hands a result code and at most one purchase to the screen's billing
 * client, runs the main looper and returns the latest toast. Each assertion therefore reads the
 * reply to that one result.
 */
package app.elradex.harpchristwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.elradex.harpchristwhatsapp.vision.view.ListBaseVision;
import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;
import app.elradex.harpchristwhatsapp.vision.view.SubscriptionVision;

import com.android.billingclient.api.Purchase;

import f1.f_2;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The purchase answers of SubscriptionPurchaseListener and the ads gate on banner_admob/ads_removed. */
@RunWith(RobolectricTestRunner.class)
public class ServicesRulesTest {

    private static String answer(SubscriptionVision screen, f_2 result, Purchase purchase) {
        screen.billingClient.deliverPurchases(result, purchase == null ? null : Collections.singletonList(purchase));
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void purchaseAnswers() throws Exception {
        SharedPreferences prefs = ServicesJobsTest.settledPrefs();
        SubscriptionVision screen = Robolectric.buildActivity(SubscriptionVision.class).setup().get();
        ShadowLooper.idleMainLooper();

        // No product was put in by this class, so the weekly plan cannot be found.
        screen.weekButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("a plan the store lacks", "ITEM_UNAVAILABLE", ShadowToast.getTextOfLatestToast());

        // purchaseState 4 with a success code is reported as pending, not as bought.
        Purchase pending = new Purchase("{\"purchaseToken\":\"tok\",\"purchaseState\":4}", "");
        assertEquals("PENDING", answer(screen, new f_2(0, ""), pending));
        // Codes 1, 3 and 6 give fixed replies; an unlisted code such as 99 shows its message after
        // a space.
        assertEquals("Compra cancelada", answer(screen, new f_2(1, ""), null));
        assertEquals("BILLING_UNAVAILABLE", answer(screen, new f_2(3, ""), null));
        assertEquals("ERROR", answer(screen, new f_2(6, ""), null));
        assertEquals(" Falha desconhecida", answer(screen, new f_2(99, "Falha desconhecida"), null));
        // None of the answers above changed ads_removed or closed the screen.
        assertTrue(prefs.getBoolean("ads_removed", true));
        assertFalse(screen.isFinishing());

        // Code 7 comes last because it is the only tested answer that writes ads_removed false,
        // starts the home screen and finishes this one.
        assertEquals("Você já possui o item", answer(screen, new f_2(7, ""), null));
        assertFalse("already owned turns ads off", prefs.getBoolean("ads_removed", true));
        assertEquals(PresentionHarpaVision.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adsGate() throws Exception {
        SharedPreferences prefs = ServicesJobsTest.settledPrefs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // banner_admob false (the defaults' value), then true with ads_removed false: no ads either way.
        for (boolean bought : new boolean[] {false, true}) {
            // Each pass writes both keys, so nothing left from the start or from an earlier pass
            // decides the outcome.
            prefs.edit().putBoolean("banner_admob", bought).putBoolean("ads_removed", !bought).commit();
            PresentionHarpaVision home = Robolectric.buildActivity(PresentionHarpaVision.class).setup().get();
            // Twenty looper rounds give any consent, banner or interstitial work time to show up
            // before the test checks that none did.
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            // No consent manager is created at all while the gate is shut.
            assertNull(home.consentManager);
            assertEquals(0, ((FrameLayout) home.findViewById(R.id.adContainer)).getChildCount());
            assertNull(home.interstitialAd);
            ((ViewGroup) home.findViewById(R.id.card_grid)).getChildAt(1).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals("the card opens at once", ListBaseVision.class.getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("typehymn", -1));
        }
    }
}
