// Stand-in for the ads SDK's entry point (start, version, request settings, ad inspector); no ads SDK is served here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    public static final String VERSION = "0.0.0-stand-in";

    private static volatile boolean started;
    private static volatile RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    public static String getVersion() {
        return VERSION;
    }

    /** Starts the SDK and calls the listener back on the calling thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        started = true;
        if (listener != null) {
            // This is called at once on the calling thread with no status; the real SDK answers
            // later.
            listener.onInitializationComplete();
        }
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Opens the ad inspector; it answers with no error once the SDK has started, else with one. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        if (started) {
            listener.onAdInspectorClosed(null);
        } else {
            listener.onAdInspectorClosed(new AdError(0, "The ads SDK has not been started.", "stand-in"));
        }
    }
}
