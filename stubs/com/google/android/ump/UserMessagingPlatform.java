// Stand-in for the consent SDK's entry point: the app's consent information and the privacy-options form; no consent SDK is served here.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzj;

public final class UserMessagingPlatform {

    private static Context context;
    private static zzj information;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        if (information == null || UserMessagingPlatform.context != app) {
            UserMessagingPlatform.context = app;
            information = new zzj(app);
        }
        return information;
    }

    /** Shows the privacy-options form; it is there only once consent was obtained through the form. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (getConsentInformation(activity).isPrivacyOptionsRequired()) {
            // No form appears and null comes back at once.
            listener.onConsentFormDismissed(null);
        } else {
            listener.onConsentFormDismissed(new FormError(3, "The privacy options form is not required."));
        }
    }
}
