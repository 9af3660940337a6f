package ads.events

import gl.m0_2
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
    // Hands both timings to m0_2.f, whose block sends onAdClose through listener.
    m0_2.f(delayMillis, periodMillis) {
        listener.invoke { callback.onAdClose() }
    }
}
