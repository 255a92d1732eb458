package app.handlers;

import android.util.Log;
import android.widget.Toast;

import app.elradex.harpchristwhatsapp.vision.view.SplashHarpaVision;

import com.google.android.gms.internal.consent_sdk.zzj;

import k3.FormError;

import x1.r_2;

import Z0.ConsentListener;

/**
 * Like PresentionHarpaListener without the permission callback: ad errors and consent form results
 * for the splash screen.
 */
public final class SplashHarpaListener implements ConsentListener, r_2 {
    public final SplashHarpaVision vision;

    public SplashHarpaListener(SplashHarpaVision splashHarpaVision2) {
        this.vision = splashHarpaVision2;
    }

    @Override
    public final void a(x1.c_2 adErrorInfo) {
        int i2 = SplashHarpaVision.initialState;
        SplashHarpaVision splashHarpaVision = this.vision;
        splashHarpaVision.getClass();
        // Skips the toast on a null error.
        if (adErrorInfo != null) {
            Toast.makeText(splashHarpaVision, adErrorInfo.b, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onConsentFailed(FormError formError) {
        SplashHarpaVision splashHarpaVision = this.vision;
        // Only a real form error is logged; consent checks below run either way.
        if (formError != null) {
            int i2 = SplashHarpaVision.initialState;
            splashHarpaVision.getClass();
            Log.e("SplashBibleHarpaVision", formError.a + ": " + formError.b);
        }
        // Ads are requested only when consent permits.
        if (((zzj) splashHarpaVision.consentManager.consentInformation).canRequestAds()) {
            splashHarpaVision.requestAds();
        }
        // The menu is refreshed when a privacy options entry becomes required.
        if (splashHarpaVision.consentManager.isPrivacyOptionsRequired()) {
            splashHarpaVision.invalidateOptionsMenu();
        }
    }
}
