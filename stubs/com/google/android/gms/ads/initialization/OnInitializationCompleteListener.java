// Stand-in for the ads SDK's start-up listener: told when the SDK has started; no ads SDK is served here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
