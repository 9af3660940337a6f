package ads.events

import ads.callbacks.NativeAdWrapper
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

    override fun onAdLoaded(ad: NativeAdWrapper) {
        callback?.onAdLoaded(ad)
    }

    /**
     * A failed high-floor load is not reported to callback. It falls back to loadNativeAd for the
     * same ad unit, with callback wrapped in mode 2.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("EzAds", "loadNativeHighFloor onAdFailedToLoad: ${loadAdError.message}\nloadNativeNormal")
        // callback must be null or an AdCallbackForwarder, or this cast throws ClassCastException.
        val fallbackCallback = RewardedEventForwarder(callback as AdCallbackForwarder?, 2)
        fallbackLoader.loadNativeAd(context, adUnitId, fallbackCallback)
    }

    override fun onAdImpression() {
        callback?.onAdImpression()
    }
}
