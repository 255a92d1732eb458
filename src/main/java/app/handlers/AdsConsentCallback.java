package app.handlers;

import android.util.Log;
import android.widget.Toast;

import app.elradex.harpchristwhatsapp.vision.view.LetterFenrovioVison;

import k3.FormError;
import Z0.ConsentListener;

import com.google.android.gms.internal.consent_sdk.zzj;

/**
 * Handles both the consent-form result and the ads-screen error for LetterFenrovioVison.
 */
public final class AdsConsentCallback implements ConsentListener, x1.r_2 {

    public final LetterFenrovioVison fenrovioVision;

    public AdsConsentCallback(LetterFenrovioVison view) {
        this.fenrovioVision = view;
    }

    @Override
    public void a(x1.c_2 adError) {
        if (adError != null) {
            Toast.makeText(fenrovioVision, adError.b, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConsentFailed(FormError error) {
        if (error != null) {
            Log.e("MyActivity", error.a + ": " + error.b);
        }
        // Ads load even when the form failed, as long as earlier consent still allows requests.
        if (((zzj) fenrovioVision.consentInformation.consentInformation).canRequestAds()) {
            fenrovioVision.initAds();
        }
        // Rebuilds the menu so the privacy settings item appears when it is required.
        if (fenrovioVision.consentInformation.isPrivacyOptionsRequired()) {
            fenrovioVision.invalidateOptionsMenu();
        }
    }
}
