package support;

import android.util.Log;

import app.elradex.harpchristwhatsapp.vision.view.QuizVision;

import com.google.android.ump.ConsentForm;

import com.google.android.ump.FormError;

/**
 * Consent result for QuizVision (kind 17).
 */
public final class ConsentUpdateListener implements ConsentForm.OnConsentFormDismissedListener {

    public final int kind;

    public final QuizVision vision;

    public ConsentUpdateListener(QuizVision vision, int kind) {
        this.kind = kind;
        this.vision = vision;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            // A form error is only logged. It does not skip the consent check below, because the
            // stored consent can still allow ads.
            Log.e("MyActivity", error.getErrorCode() + ": " + error.getMessage());
        }
        // Ads are requested only when consent permits, whether or not the form failed.
        if (vision.consentManager.consentInformation.canRequestAds()) {
            vision.requestAds();
        }
    }
}
