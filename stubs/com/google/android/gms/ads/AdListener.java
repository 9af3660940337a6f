// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): banner and native ad events, each a no-op until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdImpression() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
