/*
 * Hosts the hymn grid: it adds a HymnGridFragment to the itemGrid container, asks for the
 * notification permission on newer devices, starts a HymnAudioLoader with the background image
 * path, and sets up ads when both ad preferences allow. PresentionHarpaListener receives both the
 * permission result and the consent result, as separate instances. The custom FragmentFactory lets
 * the system rebuild the grid fragment with this screen passed in. requestAds acts only once per
 * screen and starts PresentionHarpaTask on a new thread.
 */
package app.elradex.harpchristwhatsapp.vision.view;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import consent.ConsentManager;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.elradex.harpchristwhatsapp.HarpaApplication;
import app.elradex.harpchristwhatsapp.R;

import com.google.android.gms.ads.MobileAds;

import ui.screens.HymnGridFragment;

import app.handlers.HymnAudioLoader;
import app.handlers.PresentionHarpaListener;
import app.handlers.PresentionHarpaTask;
import app.handlers.VisionMenuClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.ads.RequestConfiguration;

public class PresentionHarpaVision extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public Intent launchIntent;

    public FrameLayout adContainer;
    public ConsentManager consentManager;
    public final int bannerAdUnitId = R.string.banner_ad_unit_id;
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);
    public final int interstitialAdUnitId = R.string.interstitial_ad_unit_id;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity reaches the started state; a later call throws IllegalStateException.
     */
    public final ActivityResultLauncher<String> permissionLauncher;

    public PresentionHarpaVision() {
      permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PresentionHarpaListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The grid fragment takes this screen in its constructor, so a restored one is made here.
        getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                if (className.equals(HymnGridFragment.class.getName())) {
                    return new HymnGridFragment(PresentionHarpaVision.this);
                }
                // Any other fragment class falls back to the default creation.
                return super.instantiate(classLoader, className);
            }
        });
        // The factory has to be set before super.onCreate, because that call restores saved
        // fragments and would otherwise create them through the default no-argument path.
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            EdgeToEdge.enable(this);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        this.setContentView(R.layout.presention_vision);
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // make no request; the answer goes to PresentionHarpaListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the manager already holds the restored fragment.
        if (fragmentManager != null && savedInstanceState == null) {

            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.itemGrid, new HymnGridFragment(this));
            ft.commit();
        }

        adContainer = findViewById(R.id.adContainer);

        SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);
        // Ads run only when both keys are true; the defaults are true and false, so a fresh
        // install shows none.
        boolean isBlockAds = prefs.getBoolean("ads_removed",true);
        boolean isAdmob = prefs.getBoolean("banner_admob",false);

        if(isBlockAds && isAdmob){

            Log.e("SplashBibleHarpaVision", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

            consentManager = ConsentManager.getInstance(getApplicationContext());

            consentManager.gatherConsent(this, new PresentionHarpaListener(this));
            // Lets ads start at once when consent is already available, without waiting for the
            // listener.
            if (consentManager.consentInformation.canRequestAds()) {
                requestAds();
            }
        }

        String name = HarpaApplication.backgroundPath+".jpg";
        String filename = HarpaApplication.backgroundPath.split("/")[2];

        // The loader gets the background path with .jpg appended, and code 1; a path x/y/z becomes
        // x/y/z.jpg.
        new HymnAudioLoader(this, name,1).execute();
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

        // consentManager is never set when ads are off.
        menu.findItem(R.id.consent).setVisible(consentManager != null && consentManager.isPrivacyOptionsRequired());
        popup.show();
        // Popup choices go to VisionMenuClickListener with code 3.
        popup.setOnMenuItemClickListener(new VisionMenuClickListener(this, 3));
        return super.onOptionsItemSelected(item);
    }

    public final void requestAds() {
        // Returns at once after the first call on this screen; otherwise it sets the test device
        // configuration and starts PresentionHarpaTask on a new thread.
        if (adsRequested.getAndSet(true))
            return;
        // Test device ids for ad requests
        List<String> testDevices = new ArrayList<>();
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");

        testDevices.addAll(testDeviceIds);

        MobileAds.setRequestConfiguration(new RequestConfiguration(testDevices));
        new Thread(new PresentionHarpaTask(this, 0)).start();
    }

}
