package ads.events

import ads.callbacks.AppResumeAd
import app.ads.resume.FullScreenAdListener
import utils.CoroutineDelayUtils

internal class DelayedAdShow(
    private val delay: Long,
    private val storeDelay: Long,
    private val adListener: FullScreenAdListener,
    private val result: AppResumeAd,
    private val callback: EventBroadcaster
) {
    suspend fun run() {
        // Waits until the minimum delay has passed since the load's start, then tells the
        // listener and every broadcast listener.
        CoroutineDelayUtils.delay(delay, storeDelay) {
            adListener.onAdLoaded(result)
            callback.dispatch(AdResultDispatcher(result, 1))
        }
    }
}
