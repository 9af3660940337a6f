package ads.events

import ads.callbacks.AppInterstitialAd
import gl.m0_2
import ads.interstitial2.AdCallback

/**
 * Passes the loaded [ad] to [callback] through [listener].
 */
internal suspend fun adLoaded(
    delayMillis: Long,
    periodMillis: Long,
    callback: AdCallback,
    ad: AppInterstitialAd,
    listener: EventBroadcaster
) {
    // Despite the function name, this forwards onAdShown with ad through listener, via m0_2.f.
    m0_2.f(delayMillis, periodMillis) {
        listener.invoke { callback.onAdShown(ad) }
    }
}
