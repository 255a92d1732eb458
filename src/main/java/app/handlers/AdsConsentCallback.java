/*
 * Belongs to a LetterFenrovioVison and handles two closings. When the ad inspector closes with an
 * error, it shows the error as a short toast. When the consent form is dismissed, it logs any form
 * error, starts ads if the consent manager allows requests, and rebuilds the options menu if
 * privacy options are required. Both consent checks run even after a form error.
 */
package app.handlers;

import android.util.Log;
import android.widget.Toast;

import app.elradex.harpchristwhatsapp.vision.view.LetterFenrovioVison;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Handles both the consent-form result and the ads-screen error for LetterFenrovioVison.
 */
public final class AdsConsentCallback implements ConsentForm.OnConsentFormDismissedListener, OnAdInspectorClosedListener {

    public final LetterFenrovioVison fenrovioVision;

    public AdsConsentCallback(LetterFenrovioVison fenrovioVision) {
        this.fenrovioVision = fenrovioVision;
    }

    @Override
    public void onAdInspectorClosed(AdError adError) {
        if (adError != null) {
            Toast.makeText(fenrovioVision, adError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.e("MyActivity", error.getErrorCode() + ": " + error.getMessage());
        }
        // If consent does not allow requests, initAds is not called and no banner is loaded here.
        if (fenrovioVision.consentManager.consentInformation.canRequestAds()) {
            fenrovioVision.initAds();
        }
        // invalidateOptionsMenu makes the activity rebuild its menu, so the menu can reflect that
        // privacy options are now required.
        if (fenrovioVision.consentManager.isPrivacyOptionsRequired()) {
            fenrovioVision.invalidateOptionsMenu();
        }
    }
}
