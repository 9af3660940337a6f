// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): an interstitial ad; see FullScreenAd for its load and show.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public abstract class InterstitialAd extends FullScreenAd {
    protected InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        answer(adUnitId, new InterstitialAd(adUnitId) {}, callback);
    }
}
