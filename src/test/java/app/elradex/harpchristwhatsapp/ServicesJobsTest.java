/*
 * Runs billing, messaging, the background worker and ad loading through the real screens and
 * services under Robolectric. Products and purchases are fed through BillingClient's test hooks
 * and cleared after each test. settledPrefs is shared with ServicesRulesTest: it waits for
 * start-up to write both banner_admob and ads_removed, so that tests read and change values that
 * start-up has already settled.
 */
package app.elradex.harpchristwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.elradex.harpchristwhatsapp.controller.provider.MyFirebaseMessagingService;
import app.elradex.harpchristwhatsapp.controller.provider.MyWorker;
import app.elradex.harpchristwhatsapp.vision.view.ListBaseVision;
import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;
import app.elradex.harpchristwhatsapp.vision.view.SubscriptionVision;

import billing.BillingClient;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Subscriptions, messaging, the worker, and ads with consent. */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {

    @After
    public void forgetBilling() {
        // Products and purchases put in by one test would otherwise carry over to the next.
        BillingClient.clearTestData();
    }

    /** Lets the app's own start-up (billing restore, remote-config banner flag) finish writing prefs. */
    static SharedPreferences settledPrefs() throws InterruptedException {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
        // At most 200 rounds of draining the main looper and sleeping 10 ms, about two seconds of
        // real time, before the assert below fails.
        for (int i = 0; i < 200 && !(prefs.contains("banner_admob") && prefs.contains("ads_removed")); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("start-up wrote its flags", prefs.contains("banner_admob") && prefs.contains("ads_removed"));
        return prefs;
    }

    @Test
    public void subscriptionShowsPricesPlansEndUnpaidAndBadSignatureIsRefused() throws Exception {
        // Kept so the test can show below that a refused purchase leaves the flag as start-up set
        // it.
        boolean adsRemoved = settledPrefs().getBoolean("ads_removed", true);
        BillingClient.putProduct("week_pub", "R$ 1,99");
        BillingClient.putProduct("mount_pub", "R$ 5,99");
        BillingClient.putProduct("year_pub", "R$ 49,99");
        SubscriptionVision screen = Robolectric.buildActivity(SubscriptionVision.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Each button shows its plan name with the product's price on a second line; the weekly
        // label keeps a space before the break.
        assertEquals("Semanal \nR$ 1,99", screen.weekButton.getText().toString());
        assertEquals("Mensal\nR$ 5,99", screen.monthButton.getText().toString());
        assertEquals("Anual\nR$ 49,99", screen.yearButton.getText().toString());

        for (Button plan : new Button[] {screen.weekButton, screen.monthButton, screen.yearButton}) {
            ShadowToast.reset();
            // With the products known but no purchase made, each plan ends as a cancelled buy.
            plan.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("Compra cancelada", ShadowToast.getTextOfLatestToast());
        }

        String json = "{\"purchaseToken\":\"tok\",\"productId\":\"week_pub\",\"purchaseState\":1,\"acknowledged\":false}";
        // The purchase is bought and unacknowledged, but its signature does not pass the app's
        // check. So even with a success code it ends in the invalid-purchase toast, with no change
        // to ads_removed and no navigation.
        List<Purchase> forged = Collections.singletonList(new Purchase(json, "c2lnbmF0dXJl"));
        screen.billingClient.deliverPurchases(new f1.f_2(0, ""), forged);
        ShadowLooper.idleMainLooper();
        assertEquals("Erro:- Compra inválida", ShadowToast.getTextOfLatestToast());
        // settledPrefs is called again, so any late write from the purchase path has landed before
        // the comparison.
        assertEquals(adsRemoved, settledPrefs().getBoolean("ads_removed", true));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void notificationMessageWithBodyPostsNotificationOpeningHome() {
        Application app = RuntimeEnvironment.getApplication();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A notification payload with a body and no data.
        service.onMessageReceived(new RemoteMessage("sender", Collections.emptyMap(), new RemoteMessage.Notification("Novo hino")));
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Novo hino", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        // Tapping the notification opens the home screen.
        assertEquals(PresentionHarpaVision.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void dataMessageRunsMyWorkerToSuccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric starts no manifest providers by itself: start WorkManager's as the system does.
        Robolectric.buildContentProvider(InitializationProvider.class).create();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A data-only message, with no notification part, hands its work to MyWorker instead of
        // posting anything.
        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("hino", "1"), null));
        WorkInfo.State state = null;
        // Up to 300 rounds of 10 ms until the work reaches a finished state; WorkManager tags each
        // request with its worker's class name, which is what the query uses.
        for (int i = 0; i < 300 && (state == null || !state.isFinished()); i++) {
            ShadowLooper.idleMainLooper();
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosByTag(MyWorker.class.getName()).get();
            state = infos.isEmpty() ? null : infos.get(0).getState();
            Thread.sleep(10);
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state);
        // The worker succeeds without leaving a notification behind.
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void homeWithAdsGathersConsentPlacesBannerAndShowsInterstitialBeforeCard() throws Exception {
        settledPrefs().edit().putBoolean("banner_admob", true).commit();
        // Granted beforehand; StartFlowTest shows the home screen asking for this permission when
        // it is not granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PresentionHarpaVision home = Robolectric.buildActivity(PresentionHarpaVision.class).setup().get();
        FrameLayout container = home.findViewById(R.id.adContainer);
        // Waits, for up to 200 rounds, until there is both a banner in the container and a loaded
        // interstitial.
        for (int i = 0; i < 200 && (container.getChildCount() == 0 || home.interstitialAd == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(ConsentInformation.OBTAINED, home.consentManager.consentInformation.getConsentStatus());
        assertEquals(1, container.getChildCount());
        // bannerAdUnitId is a string resource id, so the banner's unit is compared with the
        // resolved string.
        assertEquals(home.getString(home.bannerAdUnitId), ((AdView) container.getChildAt(0)).getAdUnitId());

        InterstitialAd shown = home.interstitialAd;
        ((ViewGroup) home.findViewById(R.id.card_grid)).getChildAt(0).performClick();
        assertNull("waits for the ad to close", shadowOf(home).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ListBaseVision.class.getName(), next.getComponent().getClassName());
        // The first card maps to typehymn 0.
        assertEquals(0, next.getIntExtra("typehymn", -1));
        // Compared by identity: the ad that was shown is used once and then replaced.
        assertTrue("a fresh interstitial is loaded", home.interstitialAd != null && home.interstitialAd != shown);
    }
}
