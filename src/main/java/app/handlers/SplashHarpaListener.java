/*
 * Receives two asynchronous results for SplashHarpaVision. Ad inspector errors are shown as
 * toasts. When the consent form closes, it logs any form error, then requests ads and refreshes
 * the options menu as the consent state allows.
 */
package app.handlers;

import android.util.Log;
import android.widget.Toast;

import app.elradex.harpchristwhatsapp.vision.view.SplashHarpaVision;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class SplashHarpaListener implements ConsentForm.OnConsentFormDismissedListener, OnAdInspectorClosedListener {
    public final SplashHarpaVision vision;

    public SplashHarpaListener(SplashHarpaVision vision) {
        this.vision = vision;
    }

    @Override
    public final void onAdInspectorClosed(AdError adError) {
        if (adError != null) {
            Toast.makeText(vision, adError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // A form error does not stop the two checks below; each runs on its own, so one call can
        // both request ads and rebuild the menu.
        if (formError != null) {
            Log.e("SplashBibleHarpaVision", formError.getErrorCode() + ": " + formError.getMessage());
        }
        if (vision.consentManager.consentInformation.canRequestAds()) {
            vision.requestAds();
        }
        if (vision.consentManager.isPrivacyOptionsRequired()) {
            vision.invalidateOptionsMenu();
        }
    }
}
