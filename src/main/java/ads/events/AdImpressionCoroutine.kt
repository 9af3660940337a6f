package ads.events

import gl.m0_2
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
    // Hands both timings to m0_2.f, whose block sends onAdImpression through listener.
    m0_2.f(delayMillis, periodMillis) {
        listener.invoke { callback.onAdImpression() }
    }
}
