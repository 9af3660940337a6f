// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): a native ad with no assets to show.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class NativeAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    protected NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
