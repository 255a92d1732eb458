// Stand-in for the ads SDK's banner view: a plain view that holds its unit id and last request; no ads SDK is served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {

    private String adUnitId;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        // This only keeps the request; the real banner fetches and shows an ad.
        this.request = request;
    }
}
