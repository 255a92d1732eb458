// Stand-in for the consent SDK's result listener: onConsentFailed(error), error null when the step went through; no consent SDK is served here.
package Z0;

import k3.FormError;

public interface ConsentListener {
    void onConsentFailed(FormError error);
}
