package com.google.android.gms.internal.base;

import features.ApiFeature;

/**
 * Declares the client telemetry feature at version 1, wrapped in a one-element array.
 */
public final class zaf {
    public static final ApiFeature zaa = new ApiFeature("CLIENT_TELEMETRY", 1L);
    public static final ApiFeature[] zab = {zaa};
}
