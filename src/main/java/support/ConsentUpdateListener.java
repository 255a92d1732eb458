package support;

import android.util.Log;

import app.elradex.harpchristwhatsapp.vision.view.QuizVision;

import Z0.ConsentListener;

import k3.FormError;

/**
 * Consent result for QuizVision (kind 17).
 */
public final class ConsentUpdateListener implements ConsentListener {

    public final int kind;

    public final QuizVision vision;

    public ConsentUpdateListener(QuizVision quizVision, int type) {
        this.kind = type;
        this.vision = quizVision;
    }

    @Override
    public final void onConsentFailed(FormError error) {
        if (error != null) {
            Log.e("MyActivity", error.a + ": " + error.b);
        }
        // Ads are requested only when consent permits, whether or not the form failed.
        if (vision.consentManager.consentInformation.canRequestAds()) {
            vision.requestAds();
        }
    }
}
