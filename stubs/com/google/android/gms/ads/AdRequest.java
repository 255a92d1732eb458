// Stand-in for the ads SDK's ad request, made from its builder; no ads SDK is served here.
package com.google.android.gms.ads;

public final class AdRequest {

    public final e2.i builder;

    public AdRequest(e2.i builder) {
        this.builder = builder;
    }
}
