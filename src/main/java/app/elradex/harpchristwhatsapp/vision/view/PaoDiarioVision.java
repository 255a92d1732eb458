/*
 * Shows the daily message from HarpaApplication.dailyMessage with today's date spelled out in
 * words, plus a back button handled by ViewClickListener with code 3. When both ad preferences
 * allow, it gathers consent through PaoDiarioAdsCallback and calls requestAds, which acts only
 * once and starts PaoDiarioTask on a new thread. The options menu opens a popup whose consent
 * entry appears only when privacy options are required.
 */
package app.elradex.harpchristwhatsapp.vision.view;

import listeners.ViewClickListener;

import consent.ConsentManager;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import app.elradex.harpchristwhatsapp.HarpaApplication;
import app.elradex.harpchristwhatsapp.R;

import com.google.android.gms.ads.MobileAds;

import app.handlers.PaoDiarioAdsCallback;
import app.handlers.PaoDiarioTask;
import app.handlers.VisionMenuClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.ads.RequestConfiguration;

public class PaoDiarioVision extends AppCompatActivity {

    public FrameLayout adContainer;
    public ConsentManager consentManager;
    public final int bannerAdUnitId = R.string.banner_ad_unit_id;
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            EdgeToEdge.enable(this);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        this.setContentView(R.layout.pao_diario_vision);

        TextView message = findViewById(R.id.dailyMsg);
        message.setText(HarpaApplication.dailyMessage);

        TextView msgDate = findViewById(R.id.dailyMsgDate);
        msgDate.setText(getTodayDate());

        findViewById(R.id.backButton)
                .setOnClickListener(new ViewClickListener(this, 3));

        adContainer = findViewById(R.id.adContainer);

        SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);
        // Ads run only when both keys are true; the defaults are true and false, so a fresh
        // install shows none.
        boolean isBlockAds = prefs.getBoolean("ads_removed",true);
        boolean isAdmob = prefs.getBoolean("banner_admob",false);

        if(isBlockAds && isAdmob){

            Log.e("SplashBibleHarpaVision", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

            consentManager = ConsentManager.getInstance(getApplicationContext());

            consentManager.gatherConsent(this, new PaoDiarioAdsCallback(this));
            // Lets ads start at once when consent is already available, without waiting for the
            // callback.
            if (consentManager.consentInformation.canRequestAds()) {
                requestAds();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The popup is anchored to the view whose id matches the tapped item's id.
        View v = findViewById(item.getItemId());
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_popup, popup.getMenu());
        Menu menu = popup.getMenu();

        // consentManager exists only when both ad flags were true.
        menu.findItem(R.id.consent).setVisible(consentManager != null && consentManager.isPrivacyOptionsRequired());
        popup.show();
        // Popup choices go to VisionMenuClickListener with code 2.
        popup.setOnMenuItemClickListener(new VisionMenuClickListener(this, 2));
        return super.onOptionsItemSelected(item);
    }

    public final void requestAds() {
        // Returns at once after the first call on this screen; otherwise it sets the test device
        // configuration and starts PaoDiarioTask on a new thread.
        if (adsRequested.getAndSet(true))
            return;
        // Test device ids for ad requests
        List<String> testDevices = new ArrayList<>();
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");

        testDevices.addAll(testDeviceIds);

        MobileAds.setRequestConfiguration(new RequestConfiguration(testDevices));
        new Thread(new PaoDiarioTask(this, 0)).start();
    }

    /**
     * Builds the date from the days_name and month_name arrays and the daily_date template,
     * filling its placeholders in order with weekday, day of month, month name and year, all
     * passed as strings.
     */
    public final String getTodayDate() {
        String[] daysOfWeek = getResources().getStringArray(R.array.days_name);
        String[] months = getResources().getStringArray(R.array.month_name);
        // Calendar.MONTH is zero-based (January is 0), so it indexes months directly; month_name
        // needs 12 entries in calendar order.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives indexes 0 to 6;
        // a Wednesday gives 4, which becomes index 3. days_name needs 7 entries starting at
        // Sunday.
        int dayWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int year = Calendar.getInstance().get(Calendar.YEAR);

        String template = getResources().getString(R.string.daily_date);
        Log.e("Dates",daysOfWeek[dayWeek-1] + day + months[month] + year);

        return String.format(template, daysOfWeek[dayWeek - 1], String.valueOf(day), months[month], String.valueOf(year));
    }
}
