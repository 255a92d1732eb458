package app.handlers;

import android.util.Log;
import android.widget.Toast;

import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;

import com.google.android.gms.internal.consent_sdk.zzj;

import k3.FormError;

import x1.r_2;

import Z0.ConsentListener;

import androidx.activity.result.ActivityResultCallback;

/**
 * Callback sink for PresentionHarpaVision: ad load errors, the notification permission result and
 * the consent form result.
 */
public final class PresentionHarpaListener implements ConsentListener, ActivityResultCallback<Boolean>, r_2 {
    public final PresentionHarpaVision vision;

    public PresentionHarpaListener(PresentionHarpaVision presentionHarpaVision2) {
        this.vision = presentionHarpaVision2;
    }

    @Override
    public final void a(x1.c_2 adErrorInfo) {
        int i2 = PresentionHarpaVision.defaultValue;
        PresentionHarpaVision presentionHarpaVision = this.vision;
        presentionHarpaVision.getClass();
        // A null error shows nothing rather than failing on a missing message.
        if (adErrorInfo != null) {
            Toast.makeText(presentionHarpaVision, adErrorInfo.b, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        // Result of the permission request; a false value gets the longer toast because
        // notifications stay blocked.
        Boolean bool = (Boolean) obj;
        int i2 = PresentionHarpaVision.defaultValue;
        PresentionHarpaVision presentionHarpaVision = this.vision;
        presentionHarpaVision.getClass();
        if (bool.booleanValue()) {
            Toast.makeText(presentionHarpaVision, "Notifications permission granted", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(presentionHarpaVision, "FCM can't post notifications without POST_NOTIFICATIONS permission", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onConsentFailed(FormError formError) {
        PresentionHarpaVision presentionHarpaVision = this.vision;
        // A null form error means the consent flow finished cleanly; only a real error is logged.
        if (formError != null) {
            int i2 = PresentionHarpaVision.defaultValue;
            presentionHarpaVision.getClass();
            Log.e("SplashBibleHarpaVision", formError.a + ": " + formError.b);
        }
        // Ads are requested only once consent allows them, whether or not the form failed.
        if (((zzj) presentionHarpaVision.consentManager.consentInformation).canRequestAds()) {
            presentionHarpaVision.requestAds();
        }
        // The menu is rebuilt so a privacy options entry can appear when the consent manager
        // reports one is needed.
        if (presentionHarpaVision.consentManager.isPrivacyOptionsRequired()) {
            presentionHarpaVision.invalidateOptionsMenu();
        }
    }
}
