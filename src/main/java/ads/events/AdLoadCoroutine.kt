package ads.events

import gl.m0_2
import ads.interstitial2.AdCallback

// Passes onAdLoaded2 to the callback through the listener.
internal suspend fun adLoad(
    delayMillis: Long,
    periodMillis: Long,
    callback: AdCallback,
    listener: EventBroadcaster
) {
    // Hands both timings to m0_2.f, whose block sends onAdLoaded2 through listener.
    m0_2.f(delayMillis, periodMillis) {
        listener.invoke { callback.onAdLoaded2() }
    }
}
