package com.google.android.gms.internal.base;

import features.ApiFeature;

/**
 * Declares the moduleinstall feature at version 7, wrapped in a one-element array.
 */
public final class zav {
    public static final ApiFeature zaa = new ApiFeature("moduleinstall", 7L);
    public static final ApiFeature[] zab = {zaa};
}
