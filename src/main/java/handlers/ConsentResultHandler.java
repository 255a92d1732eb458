package handlers;

import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.elradex.harpchristwhatsapp.R;
import app.elradex.harpchristwhatsapp.vision.view.ListBaseVision;
import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;

import app.handlers.SecondsCountdownTimer;

import com.google.android.ump.ConsentForm;

import com.google.android.ump.FormError;

/**
 * Consent result for two screens; kind 15 is ListBaseVision and 16 MyBeginVision, so kind and the
 * owner's real class must match.
 */
public final class ConsentResultHandler implements ConsentForm.OnConsentFormDismissedListener {

    public final int kind;

    public final AppCompatActivity owner;

    public ConsentResultHandler(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        // Any kind other than 15 is handled as MyBeginVision.
        switch (kind) {
            case 15: {
                ListBaseVision listVision = (ListBaseVision) owner;
                if (error != null) {
                    Log.e("SplashBibleHarpaVision", error.getErrorCode() + ": " + error.getMessage());
                }
                // Ads are requested only when consent permits, whether or not the form failed.
                if (listVision.consentManager.consentInformation.canRequestAds()) {
                    listVision.requestAds();
                }
                break;
            }
            default: {
                MyBeginVision beginVision = (MyBeginVision) owner;
                if (error != null) {
                    Log.e("MyBeginVision", error.getErrorCode() + ": " + error.getMessage());
                }
                if (beginVision.consentManager.consentInformation.canRequestAds()) {
                    beginVision.requestAds();
                }
                // The menu is rebuilt so the privacy settings item appears when it is required.
                if (beginVision.consentManager.isPrivacyOptionsRequired()) {
                    beginVision.invalidateOptionsMenu();
                }
                // With ads on, the countdown starts once consent is settled.
                if (beginVision.timer != null) {
                    // The earlier timer is cancelled so that two countdowns never write to the
                    // same text view.
                    beginVision.timer.cancel();
                }
                TextView view = beginVision.findViewById(R.id.msgStart);
                // 5000 ms gives a five-second countdown shown in msgStart.
                beginVision.timer = new SecondsCountdownTimer(beginVision, 5000, view);
                beginVision.timer.start();
                // Both flags are reset so the new timer counts as running and not paused.
                beginVision.wasPaused = false;
                beginVision.timerFinished = false;
                break;
            }
        }
    }
}
