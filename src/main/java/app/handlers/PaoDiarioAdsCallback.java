/*
 * Belongs to a PaoDiarioVision and handles two closings. If the ad inspector closes with an error,
 * the message appears as a short toast. When the consent form is dismissed, it logs any form
 * error, calls requestAds if consent allows ad requests, and rebuilds the options menu if privacy
 * options are required.
 */
package app.handlers;

import android.util.Log;
import android.widget.Toast;

import app.elradex.harpchristwhatsapp.vision.view.PaoDiarioVision;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class PaoDiarioAdsCallback implements ConsentForm.OnConsentFormDismissedListener, OnAdInspectorClosedListener {

    public final PaoDiarioVision vision;

    public PaoDiarioAdsCallback(PaoDiarioVision vision) {
        this.vision = vision;
    }

    @Override
    public void onAdInspectorClosed(AdError adError) {
        if (adError != null) {
            Toast.makeText(vision, adError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.e("SplashBibleHarpaVision", error.getErrorCode() + ": " + error.getMessage());
        }
        // This check runs even after a form error, so ads can still be requested if the consent
        // state already allows it.
        if (vision.consentManager.consentInformation.canRequestAds()) {
            vision.requestAds();
        }
        if (vision.consentManager.isPrivacyOptionsRequired()) {
            vision.invalidateOptionsMenu();
        }
    }
}
