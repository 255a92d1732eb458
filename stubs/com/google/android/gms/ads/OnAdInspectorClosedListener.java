// Stand-in for the ads SDK's ad inspector listener: onAdInspectorClosed(error), error null when it closed cleanly; no ads SDK is served here.
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdError adError);
}
