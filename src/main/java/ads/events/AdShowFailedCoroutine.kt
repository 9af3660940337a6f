package ads.events

import com.google.android.gms.ads.AdError
import gl.m0_2
import ads.interstitial2.AdCallback

/**
 * Passes a show failure with [adError] to [adCallback] through [listener].
 */
internal suspend fun adShowFailed(
    delayMillis: Long,
    periodMillis: Long,
    adCallback: AdCallback,
    adError: AdError,
    listener: EventBroadcaster
) {
    // Hands both timings to m0_2.f, whose block sends onAdFailedToShow with adError through
    // listener.
    m0_2.f(delayMillis, periodMillis) {
        listener.invoke { adCallback.onAdFailedToShow(adError) }
    }
}
