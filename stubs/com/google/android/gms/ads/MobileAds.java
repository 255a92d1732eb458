// Stand-in for the ads SDK's entry point (start, version, request settings, ad inspector); no ads SDK is served here.
package com.google.android.gms.ads;

import android.content.Context;

import x1.c_2;
import x1.r_2;

public final class MobileAds {

    /** Told when the SDK has started. */
    public interface InitListener {
        void warmUp();
    }

    public static final String VERSION = "0.0.0-stand-in";

    private static volatile boolean started;
    private static volatile RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    public static String getVersion() {
        return VERSION;
    }

    /** Starts the SDK and calls the listener back on the calling thread. */
    public static void b(Context context, InitListener listener) {
        started = true;
        if (listener != null) {
            listener.warmUp();
        }
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Opens the ad inspector; it answers with no error once the SDK has started, else with one. */
    public static void c(Context context, r_2 listener) {
        if (started) {
            listener.a(null);
        } else {
            listener.a(new c_2(0, "The ads SDK has not been started.", "stand-in"));
        }
    }
}
