package ads.events

import utils.CoroutineDelayUtils
import ads.interstitial2.AdCallback

// Passes the next step to the callback and the listener.
internal suspend fun adLoad(
    delayMillis: Long,
    periodMillis: Long,
    callback: AdCallback,
    listener: EventBroadcaster
) {
    // Waits until periodMillis have passed since delayMillis (the load's start), then tells the
    // callback and every broadcast listener.
    CoroutineDelayUtils.delay(delayMillis, periodMillis) {
        AdListenerCallback(callback, listener, 4).invoke()
    }
}
