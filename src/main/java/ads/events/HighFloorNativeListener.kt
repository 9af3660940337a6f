package ads.events

import ads.callbacks.AppNativeAd
import android.content.Context
import android.util.Log
import app.nativead.NativeAdCallback
import ads.events.RewardedEventForwarder
import com.google.android.gms.ads.LoadAdError

internal class HighFloorNativeListener(
    private val callback: NativeAdCallback?,
    private val fallbackLoader: EzAdManager,
    private val context: Context,
    private val adUnitId: String
) : NativeAdCallback {


    override fun onAdClicked() {
        callback?.onAdClicked()
    }

    override fun onAdLoaded(ad: AppNativeAd) {
        callback?.onAdLoaded(ad)
    }

    /**
     * A failed high-floor load is not reported to callback. It falls back to loadNativeAd for the
     * same ad unit, which answers the same callback.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("EzAds", "loadNativeHighFloor onAdFailedToLoad: ${loadAdError.message}\nloadNativeNormal")
        val fallbackCallback = RewardedEventForwarder(callback, EventBroadcaster())
        fallbackLoader.loadNativeAd(context, adUnitId, fallbackCallback)
    }

    override fun onAdImpression() {
        callback?.onAdImpression()
    }
}
