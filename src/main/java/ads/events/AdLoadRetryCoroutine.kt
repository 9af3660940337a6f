package ads.events

import gl.m0_2
import ads.interstitial2.AdCallback

/**
 * Passes onAdFailed to [callback] through [listener].
 */
internal suspend fun adLoadRetry(
    delayMillis: Long,
    periodMillis: Long,
    callback: AdCallback,
    listener: EventBroadcaster
) {
    // Hands both timings to m0_2.f, whose block sends onAdFailed through listener.
    m0_2.f(delayMillis, periodMillis) {
        listener.invoke { callback.onAdFailed() }
    }
}
