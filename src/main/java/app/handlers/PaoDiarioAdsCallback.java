package app.handlers;

import android.util.Log;
import android.widget.Toast;

import app.elradex.harpchristwhatsapp.vision.view.PaoDiarioVision;

import k3.FormError;
import Z0.ConsentListener;

import com.google.android.gms.internal.consent_sdk.zzj;

/**
 * Same consent and ads-screen handling as AdsConsentCallback, but for PaoDiarioVision.
 */
public final class PaoDiarioAdsCallback implements ConsentListener, x1.r_2 {

    public final PaoDiarioVision vision;

    public PaoDiarioAdsCallback(PaoDiarioVision manager) {
        this.vision = manager;
    }

    @Override
    public void a(x1.c_2 adError) {
        if (adError != null) {
            Toast.makeText(vision, adError.b, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConsentFailed(FormError error) {
        if (error != null) {
            Log.e("SplashBibleHarpaVision", error.a + ": " + error.b);
        }
        // Ads are requested even after a form error if stored consent still allows it.
        if (((zzj) vision.consentManager.consentInformation).canRequestAds()) {
            vision.requestAds();
        }
        // Rebuilds the menu so the privacy settings item appears when it is required.
        if (vision.consentManager.isPrivacyOptionsRequired()) {
            vision.invalidateOptionsMenu();
        }
    }
}
