package ads.events

import ads.callbacks.AppInterstitialAd
import utils.CoroutineDelayUtils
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
    // Waits until periodMillis have passed since delayMillis (the load's start), then tells the
    // callback and every broadcast listener.
    CoroutineDelayUtils.delay(delayMillis, periodMillis) {
        callback.onAdLoaded(ad)
        listener.dispatch { (it as AdCallback).onAdLoaded(ad) }
    }
}
