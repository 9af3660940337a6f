package ads.events

import app.ads.resume.FullScreenAdListener
import utils.CoroutineDelayUtils

internal class DelayedAdLoad(
    private val interval: Long,
    private val storeDelay: Long,
    private val adListener: FullScreenAdListener,
    private val callback: EventBroadcaster
) {
    /**
     * Despite the class name, this delivers onAdImpression, to adListener first and then to
     * callback.
     */
    suspend fun run() {
        // Waits until the minimum delay has passed since the load's start, then tells the
        // listener and every broadcast listener.
        CoroutineDelayUtils.delay(interval, storeDelay) {
            AdEventCallback(adListener, callback, 2).invoke()
        }
    }
}
