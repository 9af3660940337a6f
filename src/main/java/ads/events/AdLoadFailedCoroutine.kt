package ads.events

import com.google.android.gms.ads.LoadAdError
import gl.m0_2
import ads.interstitial2.AdCallback

/**
 * Passes a load failure with [loadAdError] to [callback] through [listener].
 */
internal suspend fun adLoadFailed(
    delayMillis: Long,
    periodMillis: Long,
    callback: AdCallback,
    loadAdError: LoadAdError,
    listener: EventBroadcaster
) {
    // Hands both timings to m0_2.f, whose block sends onAdLoadFailed with loadAdError through
    // listener.
    m0_2.f(delayMillis, periodMillis) {
        listener.invoke { callback.onAdLoadFailed(loadAdError) }
    }
}
