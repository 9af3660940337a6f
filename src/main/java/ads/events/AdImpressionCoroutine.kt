package ads.events

import utils.CoroutineDelayUtils
import ads.interstitial2.AdCallback

/**
 * Passes an ad impression to [callback] through [listener].
 */
internal suspend fun adImpression(
    delayMillis: Long,
    periodMillis: Long,
    callback: AdCallback,
    listener: EventBroadcaster
) {
    // Waits until periodMillis have passed since delayMillis (the load's start), then tells the
    // callback and every broadcast listener.
    CoroutineDelayUtils.delay(delayMillis, periodMillis) {
        AdListenerCallback(callback, listener, 2).invoke()
    }
}
