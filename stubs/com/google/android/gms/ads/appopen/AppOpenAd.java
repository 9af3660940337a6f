// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): an app-open ad; see FullScreenAd for its load and show.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public abstract class AppOpenAd extends FullScreenAd {
    protected AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        answer(adUnitId, new AppOpenAd(adUnitId) {}, callback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
