// Stand-in for the ads SDK's interstitial load callback; no ads SDK is served here.
package K1;

import x1.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public abstract void onAdLoaded(Object interstitialAd);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
