package ads.events

import com.google.android.gms.ads.AdError
import utils.CoroutineDelayUtils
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
    // Waits until periodMillis have passed since delayMillis (the load's start), then tells the
    // callback and every broadcast listener.
    CoroutineDelayUtils.delay(delayMillis, periodMillis) {
        adCallback.onAdFailedToShow(adError)
        listener.dispatch(AdErrorAction(adError, 1))
    }
}
