package ads.events

import com.google.android.gms.ads.LoadAdError
import utils.CoroutineDelayUtils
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
    // Waits until periodMillis have passed since delayMillis (the load's start), then tells the
    // callback and every broadcast listener.
    CoroutineDelayUtils.delay(delayMillis, periodMillis) {
        callback.onAdFailedToLoad(loadAdError)
        listener.dispatch(LoadErrorAction(loadAdError, 1))
    }
}
