// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): a native ad with no assets to show; shown in its view, it reports one zero-value paid event.
package com.google.android.gms.ads.nativead;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Has no asset getters such as getHeadline or getIcon, which the SDK's NativeAd provides.
 */
public abstract class NativeAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;
    private boolean shown;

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

    /** NativeAdView.setNativeAd: the first showing reports one paid event, posted to the main thread after the load callback has set its listener. */
    void reportShown() {
        if (shown) return;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 0L));
        });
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
