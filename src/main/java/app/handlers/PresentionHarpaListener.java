/*
 * Shows toasts for ad inspector errors and for the notification permission result. When the
 * consent form closes, it decides whether ads can be requested and whether the options menu must
 * be rebuilt.
 */
package app.handlers;

import android.util.Log;
import android.widget.Toast;

import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import androidx.activity.result.ActivityResultCallback;

/**
 * Callback sink for PresentionHarpaVision: ad inspector errors, the notification permission result
 * and the consent form result.
 */
public final class PresentionHarpaListener implements ConsentForm.OnConsentFormDismissedListener, ActivityResultCallback<Boolean>, OnAdInspectorClosedListener {
    public final PresentionHarpaVision vision;

    public PresentionHarpaListener(PresentionHarpaVision vision) {
        this.vision = vision;
    }

    @Override
    public final void onAdInspectorClosed(AdError adError) {
        // Only a non-null AdError produces a toast, which shows its message.
        if (adError != null) {
            Toast.makeText(vision, adError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        // true gives a short confirmation toast, and false gives a longer one saying notifications
        // cannot be posted without POST_NOTIFICATIONS.
        if (granted) {
            Toast.makeText(vision, "Notifications permission granted", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(vision, "FCM can't post notifications without POST_NOTIFICATIONS permission", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // A form error is only logged; the checks below still run, so ads may be requested even
        // when the form reported an error.
        if (formError != null) {
            Log.e("SplashBibleHarpaVision", formError.getErrorCode() + ": " + formError.getMessage());
        }
        if (vision.consentManager.consentInformation.canRequestAds()) {
            vision.requestAds();
        }
        if (vision.consentManager.isPrivacyOptionsRequired()) {
            // Rebuilding the options menu lets it reflect that privacy options are required.
            vision.invalidateOptionsMenu();
        }
    }
}
