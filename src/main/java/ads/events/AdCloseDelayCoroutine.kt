package ads.events

import utils.CoroutineDelayUtils
import ads.interstitial2.AdCallback

/**
 * Passes the ad-closed event to [callback] through [listener].
 */
internal suspend fun adCloseDelay(
    delayMillis: Long,
    periodMillis: Long,
    callback: AdCallback,
    listener: EventBroadcaster
) {
    // Waits until periodMillis have passed since delayMillis (the load's start), then tells the
    // callback and every broadcast listener.
    CoroutineDelayUtils.delay(delayMillis, periodMillis) {
        AdListenerCallback(callback, listener, 1).invoke()
    }
}
