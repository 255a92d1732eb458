// Stand-in for the consent SDK's consent information, kept on the device in SharedPreferences; no consent SDK is served here.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

public final class zzj implements ConsentInformation {

    static final String PREFS = "consent_information";
    static final String KEY_STATUS = "consent_status";

    private final SharedPreferences prefs;

    public zzj(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public int getConsentStatus() {
        return prefs.getInt(KEY_STATUS, UNKNOWN);
    }

    @Override
    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == OBTAINED || status == NOT_REQUIRED;
    }

    /** A user who has given consent through the form may revisit it. */
    @Override
    public boolean isPrivacyOptionsRequired() {
        return getConsentStatus() == OBTAINED;
    }

    /** With no server to ask, consent that was never settled becomes required. */
    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (getConsentStatus() == UNKNOWN) {
            prefs.edit().putInt(KEY_STATUS, REQUIRED).apply();
        }
        listener.onConsentFormDismissed(null);
    }

    @Override
    public void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (getConsentStatus() == REQUIRED) {
            // No form is shown, so required consent becomes obtained at once; the real form waits
            // for the user.
            prefs.edit().putInt(KEY_STATUS, OBTAINED).apply();
        }
        listener.onConsentFormDismissed(null);
    }
}
