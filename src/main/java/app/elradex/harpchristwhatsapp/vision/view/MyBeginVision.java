/*
 * Runs a start screen: a background LoadingTask drives the progress bar while a five-second
 * SecondsCountdownTimer counts down into the msgStart text, and goToSplash later moves on to
 * SplashHarpaVision. When both ad preferences allow, it gathers consent and calls requestAds.
 * onPause and resumeCountdown work as a pair through wasPaused, timerFinished and remainingMillis:
 * a pause cancels the timer, and a resume replaces it with a new timer for the time left.
 */
package app.elradex.harpchristwhatsapp.vision.view;

import handlers.ConsentResultHandler;

import listeners.ViewClickListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.content.Intent;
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
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import app.elradex.harpchristwhatsapp.R;

import com.google.android.gms.ads.MobileAds;

import app.handlers.MyBeginAdsInitTask;
import app.handlers.SecondsCountdownTimer;
import app.handlers.VisionMenuClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentManager;

import tasks.LoadingTask;

import com.google.android.gms.ads.RequestConfiguration;

public class MyBeginVision extends AppCompatActivity {

    public static final int defaultValue = 0;
    public boolean wasPaused;
    /**
     * Read by resumeCountdown as the length of the new timer; nothing in this class writes it.
     */
    public long remainingMillis;
    public ProgressBar progressBar;
    public SecondsCountdownTimer timer;
    public ImageButton playButton;
    /**
     * Once true, onPause and resumeCountdown leave the timer alone.
     */
    public boolean timerFinished;

    public boolean adsEnabled = false;
    public boolean interstitialLoading;
    public InterstitialAd interstitialAd;

    public FrameLayout adContainer;
    public ConsentManager consentManager;
    public final int bannerAdUnitId = R.string.banner_ad_unit_id;
    public final int interstitialAdUnitId = R.string.interstitial_ad_unit_id;
    /**
     * Lets requestAds act only once per screen, however many times it is called.
     */
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            EdgeToEdge.enable(this);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Set the layout for this Activity
        this.setContentView(R.layout.my_begin_vision);

        progressBar = findViewById(R.id.progressbar);
        // The bar starts at 0; LoadingTask gets this screen, that start value and 5.
        progressBar.setProgress(defaultValue);
        // Run on a background thread
        new Thread(new LoadingTask(this, defaultValue, 5)).start();


        playButton = findViewById(R.id.playButton);
        // Hidden at start; its clicks go to ViewClickListener with code 2.
        this.playButton.setVisibility(View.INVISIBLE);

        playButton.setOnClickListener(new ViewClickListener(this, 2));

        adContainer = findViewById(R.id.adContainer);

        SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);
        boolean isBlockAds = prefs.getBoolean("ads_removed",true);
        // adsEnabled is both the default and the result, so with no stored value it stays false
        // and no ads run.
        adsEnabled = prefs.getBoolean("banner_admob",adsEnabled);

        if(isBlockAds && adsEnabled){

            Log.e("MyBeginVision", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

            consentManager = ConsentManager.getInstance(getApplicationContext());

            consentManager.gatherConsent(this, new ConsentResultHandler(this, 16));

            if (consentManager.consentInformation.canRequestAds()) {
                requestAds();
            }
        } else {
            // With ads off the countdown starts here; with ads on, the consent result starts it.
            this.playButton.setVisibility(View.INVISIBLE);
            if (timer != null) {
                timer.cancel();
            }
            TextView view = findViewById(R.id.msgStart);
            // A 5000 ms countdown whose text is shown in msgStart.
            timer = new SecondsCountdownTimer(this, 5000, view);
            timer.start();

            // A fresh countdown clears both flags, so the next pause is able to cancel it.
            wasPaused =false;
            timerFinished = false;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);

        // consentManager is set only in the ads path.
        menu.findItem(R.id.action_options).setVisible(consentManager != null && consentManager.isPrivacyOptionsRequired());
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The popup is anchored to the view whose id matches the tapped menu item's id; its
        // choices go to VisionMenuClickListener with code 1.
        View v = findViewById(item.getItemId());
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_popup, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new VisionMenuClickListener(this, 1));
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The wasPaused guard stops a second cancel for the same pause. With ads on, the timer
        // is null until the consent result starts it.
        if (!timerFinished && !wasPaused && timer != null) {
            // pause the timer
            timer.cancel();
            wasPaused = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs on first start, where wasPaused is still false, so no second timer is
        // made.
        resumeCountdown();
    }

    /**
     * Goes on with a paused countdown from the time left: on resume, and when the privacy-options
     * form closes.
     */
    public final void resumeCountdown() {
        // For example, after a pause with remainingMillis at 3200, a resume cancels any old timer
        // and starts a new 3200 ms one. A resume without an earlier pause does nothing.
        if (!timerFinished && wasPaused) {
            wasPaused = false;
            // resume the timer
            long millisInFuture = remainingMillis;
            if (timer != null) {
                timer.cancel();
            }
            TextView view = findViewById(R.id.msgStart);
            timer = new SecondsCountdownTimer(this, millisInFuture, view);
            timer.start();
        }
    }

    /**
     * Returns at once after its first call; otherwise it sets the test device configuration and
     * starts MyBeginAdsInitTask on a new thread.
     */
    public final void requestAds() {
        if (adsRequested.getAndSet(true))
            return;
        // Test device ids for ad requests
        List<String> testDevices = new ArrayList<>();
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");

        testDevices.addAll(testDeviceIds);

        MobileAds.setRequestConfiguration(new RequestConfiguration(testDevices));
        new Thread(new MyBeginAdsInitTask(this, 0)).start();

    }

    public final void goToSplash() {
        Intent intent = new Intent(this, SplashHarpaVision.class);
        startActivity(intent);
        // Finishing this screen after starting the splash screen takes it off the back stack, so
        // Back does not return to the countdown.
        finish();
    }
}
