/*
 * Shows the splash screen: it starts a QuestionTimer and a background LoadingTask with the initial
 * state, fills in the version name, today's date and a greeting chosen by the hour, and starts a
 * HymnAudioLoader for the background image name. The play and stop buttons go to
 * SplashClickListener codes 0 and 1. Ads follow the same preference-flag and consent path as the
 * quiz screen, with an AtomicBoolean making requestAds run once. The options menu opens a popup
 * whose privacy entry shows only when consent options are required.
 */
package app.elradex.harpchristwhatsapp.vision.view;

import tasks.LoadingTask;

import consent.ConsentManager;

import timers.QuestionTimer;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.elradex.harpchristwhatsapp.HarpaApplication;
import app.elradex.harpchristwhatsapp.R;

import com.google.android.gms.ads.MobileAds;
import app.handlers.VisionMenuClickListener;
import app.handlers.HymnAudioLoader;
import app.handlers.SplashHarpaListener;
import app.handlers.SplashHarpaTask;
import app.handlers.SplashClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashHarpaVision extends AppCompatActivity {

    /**
     * Starting value for the progress bar and the state handed to LoadingTask.
     */
    public static final int initialState = 0;
    public ProgressBar progressBar;
    public boolean loaded = false;
    public QuestionTimer splashTimer;
    /**
     * Guards requestAds so the ad setup runs once per instance.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public FrameLayout adContainer;
    public ConsentManager consentManager;
    public final int bannerAdUnitId = R.string.banner_ad_unit_id;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            EdgeToEdge.enable(this);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_splash_harpa);
        if (splashTimer != null) splashTimer.cancel();

        splashTimer = new QuestionTimer(this, 5000L, 2);
        splashTimer.start();

        progressBar = findViewById(R.id.pBar);
        progressBar.setProgress(initialState);

        // Loading runs on its own thread with the initial state and code 6, keeping the main
        // thread free.
        new Thread(new LoadingTask(this,initialState,6)).start();
        TextView version = findViewById(R.id.splashVersion);
        version.setText(HarpaApplication.versionName);
        TextView todayDate = findViewById(R.id.splashDate);

        todayDate.setText (this.getDateText());
        TextView greetingsUsr = findViewById(R.id.splashGreetings);

        Calendar c = Calendar.getInstance();
        int hora = c.get(Calendar.HOUR_OF_DAY);
        String greetings;

        // HOUR_OF_DAY runs 0 to 23: hour 5 gives "Boa madrugada", 6 "Bom dia", 14 "Boa tarde", 20
        // "Boa noite".
        if (hora >= 0 && hora <= 5){
            greetings = "Boa madrugada";
        }else if (hora >= 6 && hora < 12){
            greetings = "Bom dia";
        }else if (hora >= 12 && hora <18){
            greetings = "Boa tarde";
        }else if (hora>=18 && hora <=23){
            greetings = "Boa noite";
        }else {
            greetings = "Bom dia";
        }
        greetingsUsr.setText(greetings);
        // The image file name is backgroundPath with ".jpg" appended.
        String imageFileName = HarpaApplication.backgroundPath + ".jpg";

        // Expects backgroundPath to have at least three parts separated by "/", or reading index 2
        // throws ArrayIndexOutOfBoundsException.
        String[] pathParts = HarpaApplication.backgroundPath.split("/");
        String folder = pathParts[2];

        // The loader is given the ".jpg" name built above.
        new HymnAudioLoader(this,imageFileName ,2).execute();

        findViewById(R.id.playAudio).setOnClickListener(new SplashClickListener(this,0));
        findViewById(R.id.stopAudio).setOnClickListener(new SplashClickListener(this,1));
        adContainer = findViewById(R.id.banner_container);
        SharedPreferences sharedPf = getSharedPreferences("Preferences", MODE_PRIVATE);
        // Same flags as the quiz screen: "ads_removed" defaults to true and means ads are allowed.
        boolean adsEnabled = sharedPf.getBoolean("ads_removed", true);
        boolean isBannerAdMob = sharedPf.getBoolean("banner_admob", false);

        if (adsEnabled && isBannerAdMob){
            Log.e("SplashBibleHarpaVision", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
            consentManager = ConsentManager.getInstance(getApplicationContext());

            consentManager.gatherConsent(this, new SplashHarpaListener(this));

            // Lets ads start at once when requests are already allowed, without waiting for the
            // consent listener.
            if (consentManager.consentInformation.canRequestAds()) {
                requestAds();
            }
        }


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_splash_harpa_vision, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The popup is anchored to the view whose id matches the selected item's id.
        View menuItemView = findViewById(item.getItemId()); // SAME ID AS MENU ID
        PopupMenu popupMenu = new PopupMenu(this, menuItemView);
        popupMenu.getMenuInflater().inflate(R.menu.menu_private_policy, popupMenu.getMenu());
        MenuItem privacySettingsItem = popupMenu.getMenu().findItem(R.id.privacy_settings);
        // Verifique se é necessário exibir um formulário de consentimento.
        privacySettingsItem.setVisible(consentManager != null && consentManager.isPrivacyOptionsRequired());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new VisionMenuClickListener(this,4));
        // Returns the superclass result rather than marking the item handled here.
        return super.onOptionsItemSelected(item);
    }

    public final void requestAds() {
        // Certifique-se de que apenas uma solicitação de inicialização do SDK do Google Mobile Ads seja executada.
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        ArrayList<String> deviceIds = new ArrayList<>();
        deviceIds.addAll(testDeviceIds);
        RequestConfiguration configuration = new RequestConfiguration(deviceIds);
        MobileAds.setRequestConfiguration(configuration);
        // The rest of the ad startup runs on a new thread through SplashHarpaTask.
        new Thread(new SplashHarpaTask(this,0)).start();
    }


    /**
     * DAY_OF_WEEK runs 1 to 7, so subtracting 1 maps value 1 to dias[0]; MONTH is zero-based, so
     * value 0 reads meses[0] directly. The arrays need at least 7 and 12 entries.
     */
    public final String getDateText() {
        String[] dias = this.getResources().getStringArray(R.array.dias);
        String[] meses = this.getResources().getStringArray(R.array.meses);
        Calendar calendar = Calendar.getInstance();
        int mes = calendar.get(Calendar.MONTH);
        int dia = calendar.get(Calendar.DATE);
        int diaSemana = calendar.get(Calendar.DAY_OF_WEEK);
        int ano = calendar.get(Calendar.YEAR);
        // The format resource receives four strings in order: weekday name, day number, month
        // name, year.
        String formato = this.getResources().getString(R.string.data);
        return String.format(formato,
                dias[diaSemana - 1],
                String.valueOf(dia),
                meses[mes],
                String.valueOf(ano));
    }
}
