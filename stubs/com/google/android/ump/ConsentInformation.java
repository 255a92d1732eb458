// Stand-in for the consent SDK's consent information; no consent SDK is served here.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {

    int UNKNOWN = 0;
    int NOT_REQUIRED = 1;
    int REQUIRED = 2;
    int OBTAINED = 3;

    int getConsentStatus();

    boolean canRequestAds();

    boolean isPrivacyOptionsRequired();

    /** Brings the consent information up to date; the listener hears null on success. */
    void requestConsentInfoUpdate(Activity activity, ConsentForm.OnConsentFormDismissedListener listener);

    /** Shows the consent form when consent is required; the listener hears null when it closed. */
    void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener);
}
