package consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;
import com.google.android.ump.ConsentInformation;

import com.google.android.ump.ConsentForm;

import com.google.android.ump.FormError;

/**
 * Gathers ad consent for the screens: brings the consent information up to date, then shows the
 * consent form when it is required. The state itself is kept by the consent information.
 */
public final class ConsentManager {

    public static ConsentManager instance;

    public final Context context;
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        this.context = context;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static ConsentManager getInstance(Context context) {
        // The cache holds one context only, so a call with a different context replaces it.
        if (instance == null || instance.context != context) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    /**
     * The listener hears once: the update's error if the update failed, else the form's result
     * (null when the form closed cleanly or was not needed).
     */
    public final void gatherConsent(final Activity activity, final ConsentForm.OnConsentFormDismissedListener listener) {
        consentInformation.requestConsentInfoUpdate(activity, new ConsentForm.OnConsentFormDismissedListener() {
            @Override
            public void onConsentFormDismissed(FormError error) {
                // On an update error the form is skipped and the listener receives that error
                // directly.
                if (error != null) {
                    listener.onConsentFormDismissed(error);
                    return;
                }
                // This runs only after the update, because whether the form is required comes from
                // the updated information.
                consentInformation.loadAndShowConsentFormIfRequired(activity, listener);
            }
        });
    }

    public final boolean isPrivacyOptionsRequired() {
        // The value comes from the consent information, so it reflects the last completed update.
        return consentInformation.isPrivacyOptionsRequired();
    }
}
