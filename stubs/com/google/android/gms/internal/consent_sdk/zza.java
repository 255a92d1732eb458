// Stand-in for the consent SDK's per-app entry: zza(context) gives it, zzc() its consent information; no consent SDK is served here.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {

    private static zza instance;

    private final Context context;
    private final zzj information;

    private zza(Context context) {
        this.context = context;
        this.information = new zzj(context);
    }

    public static synchronized zza zza(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new zza(app);
        }
        return instance;
    }

    public zzj zzc() {
        return information;
    }
}
