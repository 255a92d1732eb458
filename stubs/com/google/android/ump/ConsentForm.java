// Stand-in for the consent SDK's form listener: onConsentFormDismissed(error), error null when the step went through; no consent SDK is served here.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
