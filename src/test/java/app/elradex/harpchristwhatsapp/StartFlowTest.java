/*
 * Walks each screen of the start under Robolectric, using the real application, manifest and
 * layouts. The walk goes from the first splash through privacy, the countdown, the greeting splash
 * and the home grid, on to the daily message and the alarm notification. Timed steps are driven by
 * advancing the main looper's clock with idle, and started screens are read from the application's
 * record through next. Several tests depend on what the application's own start left behind, such
 * as the scheduled alarm, the static texts and the stored banner flag, and several write to the
 * shared Preferences file themselves.
 */
package app.elradex.harpchristwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.elradex.harpchristwhatsapp.controller.provider.AlarmReceiver;
import app.elradex.harpchristwhatsapp.controller.provider.NotificationActivity;
import app.elradex.harpchristwhatsapp.vision.view.ListBaseVision;
import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;
import app.elradex.harpchristwhatsapp.vision.view.PaoDiarioVision;
import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;
import app.elradex.harpchristwhatsapp.vision.view.QuizVision;
import app.elradex.harpchristwhatsapp.vision.view.SplashHarpaVision;
import app.elradex.harpchristwhatsapp.vision.view.SubscriptionVision;

import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import ui.screens.HymnGridFragment;

/** One test for each screen of the start flow, through the real application, manifest and screens. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final HarpaApplication app = (HarpaApplication) RuntimeEnvironment.getApplication();

    /** Lets the remote-config thread and the main looper finish what the start queued. */
    static void settle(HarpaApplication app) throws InterruptedException {
        // Each round waits for a marker task on the remote-config executor, failing after 5 s,
        // then drains the main looper. Six rounds let work that passes between the two threads,
        // each step posting the next, run to its end.
        for (int round = 0; round < 6; round++) {
            CountDownLatch done = new CountDownLatch(1);
            app.remoteConfig.executor.execute(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Advances the main looper's clock by the given time, running the timers and posts that fall
     * due by then.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Stores the policy as accepted, as the accept button does, so that the splash skips the
     * policy screen.
     */
    private void accept() {
        app.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().putBoolean("privacidade", true).commit();
    }

    /**
     * Handles null, so an assert on a missing start fails by comparison rather than with an
     * exception.
     */
    private static String className(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void appStartCopiesDatabaseLoadsTextsSchedulesAlarmAndStoresBannerFlag() throws Exception {
        settle(app);
        // The database is opened under this name in the app's database folder; its hc table holds
        // six rows.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("fenrovio.jpg").getPath(), null,
                SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(6, android.database.DatabaseUtils.queryNumEntries(db, "hc"));
        }
        assertFalse(HarpaApplication.dailyMessage.isEmpty());
        // Eight quiz entries and eight subject rows, the same counts that AppRulesTest checks line
        // by line.
        assertEquals(8, HarpaApplication.entries.size());
        assertEquals(8, HarpaApplication.messages.size());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The expected trigger is today at 07:00:00.000 whatever the time is now, so the start
        // schedules for today even when seven o'clock has passed.
        Calendar seven = Calendar.getInstance();
        seven.set(Calendar.HOUR_OF_DAY, 7);
        seven.set(Calendar.MINUTE, 0);
        seven.set(Calendar.SECOND, 0);
        seven.set(Calendar.MILLISECOND, 0);
        assertEquals(seven.getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The alarm repeats every day and fires AlarmReceiver.
        assertEquals(AlarmReceiver.class.getName(), className(shadowOf(alarm.operation).getSavedIntent()));

        // The defaults xml says false; the key is stored, not merely missing.
        assertTrue(app.getSharedPreferences("Preferences", 0).contains("banner_admob"));
        assertFalse(app.getSharedPreferences("Preferences", 0).getBoolean("banner_admob", true));
    }

    @Test
    public void splashBeginAsksPolicyFirstThenWaitsThreeSeconds() {
        Activity first = Robolectric.buildActivity(SplashBeginVision.class).setup().get();
        // Without privacidade stored, the first splash sends the user to the policy with inicio
        // true and closes.
        Intent privacy = next();
        assertEquals(PrivacyVision.class.getName(), className(privacy));
        assertTrue(privacy.getBooleanExtra("inicio", false));
        assertTrue(first.isFinishing());

        accept();
        Activity splash = Robolectric.buildActivity(SplashBeginVision.class).setup().get();
        // The 3 s timer has not ended at 2500 ms; after 600 ms more, 3100 ms in all, it has
        // started MyBeginVision.
        idle(2500);
        assertNull(next());
        idle(600);
        assertEquals(MyBeginVision.class.getName(), className(next()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyAcceptDeclineAndAccountPanel() {
        Intent start = new Intent(app, PrivacyVision.class).putExtra("inicio", true);
        PrivacyVision accepting = Robolectric.buildActivity(PrivacyVision.class, start).setup().get();
        // With inicio true, accepting stores privacidade and goes on to MyBeginVision.
        accepting.findViewById(R.id.accept_button).performClick();
        assertTrue(app.getSharedPreferences("Preferences", 0).getBoolean("privacidade", false));
        assertEquals(MyBeginVision.class.getName(), className(next()));
        assertTrue(accepting.isFinishing());

        PrivacyVision declining = Robolectric.buildActivity(PrivacyVision.class).setup().get();
        // The account button swaps the presentation panel for the account panel.
        declining.findViewById(R.id.accont_button).performClick();
        assertEquals(View.GONE, declining.findViewById(R.id.main_presention).getVisibility());
        assertEquals(View.VISIBLE, declining.findViewById(R.id.main_account).getVisibility());

        declining.findViewById(R.id.not_accept_button).performClick();
        // The decline button first asks for confirmation in a dialog.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // Answering no closes the confirmation and leaves the screen open; answering yes, below,
        // closes the screen.
        ask.findViewById(R.id.confirmation_no_button).performClick();
        assertFalse(ask.isShowing());
        assertFalse(declining.isFinishing());

        declining.findViewById(R.id.not_accept_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirmation_yes_button).performClick();
        assertTrue(declining.isFinishing());
    }

    @Test
    public void myBeginCountsDownKeepsTimeOverPauseThenGoesOn() {
        ActivityController<MyBeginVision> controller = Robolectric.buildActivity(MyBeginVision.class).setup();
        MyBeginVision begin = controller.get();
        // After 2.5 s of a 5 s countdown, three seconds are shown as remaining.
        idle(2500);
        assertEquals("Segundos restantes: 3", text(begin, R.id.msgStart));

        controller.pause();
        // The ten seconds spent paused do not count: the countdown ends only after 2.5 + 2 + 0.6 =
        // 5.1 s of unpaused time.
        idle(10000);
        assertNull(next());
        controller.resume();
        idle(2000);
        assertEquals("Segundos restantes: 1", text(begin, R.id.msgStart));
        assertNull(next());
        idle(600);
        assertEquals("Pronto!", text(begin, R.id.msgStart));
        assertEquals(SplashHarpaVision.class.getName(), className(next()));
        assertTrue(begin.isFinishing());

        MyBeginVision played = Robolectric.buildActivity(MyBeginVision.class).setup().get();
        // The play button skips the wait.
        played.findViewById(R.id.playButton).performClick();
        assertEquals(SplashHarpaVision.class.getName(), className(next()));
        assertTrue(played.isFinishing());

        // With ads on, the countdown that the privacy-options form paused goes on when it closes.
        app.getSharedPreferences("Preferences", 0).edit().putBoolean("banner_admob", true).commit();
        MyBeginVision withAds = Robolectric.buildActivity(MyBeginVision.class).setup().get();
        idle(2500);
        shadowOf(withAds).clickMenuItem(R.id.action_options);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.privacySettings));
        // 2500 ms before the form plus 2600 ms after it add up to 5.1 s, past the 5 s countdown.
        idle(2600);
        assertEquals("Pronto!", text(withAds, R.id.msgStart));
        assertEquals(SplashHarpaVision.class.getName(), className(next()));
    }

    @Test
    public void splashHarpaShowsGreetingDateVersionAndMovesOnUnlessShared() {
        SplashHarpaVision splash = Robolectric.buildActivity(SplashHarpaVision.class).setup().get();
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // At 05:59 the hour is 5 and gives Boa madrugada; at 12:00 the hour is 12 and gives Boa
        // tarde.
        String greeting = hour <= 5 ? "Boa madrugada" : hour < 12 ? "Bom dia" : hour < 18 ? "Boa tarde" : "Boa noite";
        assertEquals(greeting, text(splash, R.id.splashGreetings));
        String date = text(splash, R.id.splashDate);
        // meses is indexed by Calendar.MONTH, which counts from 0.
        assertTrue(date, date.contains(app.getResources().getStringArray(R.array.meses)[now.get(Calendar.MONTH)]));
        assertTrue(date, date.contains(String.valueOf(now.get(Calendar.YEAR))));
        assertEquals("1.0", text(splash, R.id.splashVersion));
        // 5100 ms passes the 5 s timer, so the splash moves on to the home screen.
        idle(5100);
        assertEquals(PresentionHarpaVision.class.getName(), className(next()));

        SplashHarpaVision shared = Robolectric.buildActivity(SplashHarpaVision.class).setup().get();
        // Sharing opens a chooser and marks the splash as loaded, so when its timer ends the
        // splash neither moves on nor closes.
        shared.findViewById(R.id.playAudio).performClick();
        Intent chooser = next();
        // What the share starts is a chooser intent, not a named screen.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        idle(6000);
        assertNull(next());
        assertFalse(shared.isFinishing());
    }

    @Test
    public void homeCardsOpenTheirScreensAsksNotificationsAndAdsDialog() {
        PresentionHarpaVision home = Robolectric.buildActivity(PresentionHarpaVision.class).setup().get();
        idle(0);
        // The first drain of the looper brings the notification permission request.
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.POST_NOTIFICATIONS", asked[0]);

        ViewGroup grid = home.findViewById(R.id.card_grid);
        assertEquals(8, grid.getChildCount());
        // Each card is clicked in turn and its started intent is read right after, so intents from
        // different cards cannot mix.
        for (int i = 0; i < grid.getChildCount(); i++) {
            CardView card = (CardView) grid.getChildAt(i);
            // The title is the first child of the card's first child; its line breaks become
            // spaces in nameTitle.
            String title = ((TextView) ((ViewGroup) card.getChildAt(0)).getChildAt(0)).getText().toString();
            card.performClick();
            Intent intent = next();
            // Cards 5 and 6 open their own screens; every other card opens the list with its
            // position as typehymn.
            if (i == 5) {
                assertEquals(PaoDiarioVision.class.getName(), className(intent));
            } else if (i == 6) {
                assertEquals(QuizVision.class.getName(), className(intent));
            } else {
                assertEquals(ListBaseVision.class.getName(), className(intent));
                assertEquals(i, intent.getIntExtra("typehymn", -1));
                assertEquals(title.replace("\n", " "), intent.getStringExtra("nameTitle"));
            }
        }

        // First launch shows the ads dialog: close it, reopen it from its button, go on to plans.
        AlertDialog ads = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ads.isShowing());
        // status_ads is already stored false by the time the dialog shows; the true fallback makes
        // a missing key fail.
        assertFalse(app.getSharedPreferences("Preferences", 0).getBoolean("status_ads", true));
        ads.findViewById(R.id.btn_switch_ads_off).performClick();
        assertFalse(ads.isShowing());
        home.findViewById(R.id.btn_switch_ads_on).performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again.isShowing());
        again.findViewById(R.id.btn_exit).performClick();
        assertFalse(again.isShowing());
        // Closing from the exit button goes on to the plans screen, unlike the off button.
        assertEquals(SubscriptionVision.class.getName(), className(next()));

        // Recreated, the home keeps one grid, bound to the new screen.
        ActivityController<PresentionHarpaVision> turned = Robolectric.buildActivity(PresentionHarpaVision.class).setup();
        turned.recreate();
        // After recreate the grid holds one fragment view, not one per creation, and the fragment
        // points at the new activity rather than the destroyed one.
        assertEquals(1, ((ViewGroup) turned.get().findViewById(R.id.itemGrid)).getChildCount());
        assertSame(turned.get(), ((HymnGridFragment) turned.get().getSupportFragmentManager().findFragmentById(R.id.itemGrid)).activity);
    }

    @Test
    public void paoDiarioShowsMessageAndDateAndGoesBack() {
        PaoDiarioVision pao = Robolectric.buildActivity(PaoDiarioVision.class).setup().get();
        // The screen shows the same static message that the application loaded.
        assertEquals(HarpaApplication.dailyMessage, text(pao, R.id.dailyMsg));
        Calendar now = Calendar.getInstance();
        String date = text(pao, R.id.dailyMsgDate);
        // On the 7th the date must contain 7 de followed by the month's name, with the day
        // unpadded.
        assertTrue(date, date.contains(now.get(Calendar.DAY_OF_MONTH) + " de "
                + app.getResources().getStringArray(R.array.meses)[now.get(Calendar.MONTH)]));
        pao.findViewById(R.id.backButton).performClick();
        assertTrue(pao.isFinishing());

        // With ads on, the item of the screen's own options menu opens the popup; privacy reaches the form.
        app.getSharedPreferences("Preferences", 0).edit().putBoolean("banner_admob", true).commit();
        PaoDiarioVision withAds = Robolectric.buildActivity(PaoDiarioVision.class).setup().get();
        withAds.findViewById(R.id.action_options).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        assertTrue(popup.getMenu().findItem(R.id.consent).isVisible());
        assertEquals("Opções de privacidade", popup.getMenu().findItem(R.id.privacySettings).getTitle());
        assertEquals("Inspetor de anúncios", popup.getMenu().findItem(R.id.item_ads).getTitle());
        // The listener returns true for the privacy item, marking the click as handled.
        assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.privacySettings)));
        assertNull("the form showed and closed without error", ShadowToast.getLatestToast());
    }

    @Test
    public void dailyAlarmPostsNotificationOpeningMyBegin() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Fires the alarm that the application's start scheduled for this test.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle(0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.miracle), notice.getChannelId());
        // The notification's channel id is the miracle string, that is the only channel, and the
        // text ends with the day's message.
        assertEquals(1, shadowOf(manager).getNotificationChannels().size());
        assertTrue(notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith(HarpaApplication.dailyMessage));
        assertEquals(MyBeginVision.class.getName(), className(shadowOf(notice.contentIntent).getSavedIntent()));
    }

    @Test
    public void notificationActivityOpensMyBegin() {
        // The notification screen forwards to MyBeginVision as soon as it is set up.
        Robolectric.buildActivity(NotificationActivity.class).setup();
        assertEquals(MyBeginVision.class.getName(), className(next()));
    }
}
