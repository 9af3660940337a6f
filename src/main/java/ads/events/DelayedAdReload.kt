package ads.events

import app.ads.resume.FullScreenAdListener
import utils.CoroutineDelayUtils

internal class DelayedAdReload(
    private val duration: Long,
    private val delay: Long,
    private val adListener: FullScreenAdListener,
    private val callback: EventBroadcaster
) {
    suspend fun run() {
        // Waits until the minimum delay has passed since the load's start, then tells the
        // listener and every broadcast listener.
        CoroutineDelayUtils.delay(duration, delay) {
            AdEventCallback(adListener, callback, 3).invoke()
        }
    }
}
