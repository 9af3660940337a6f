package ads.events

import app.ads.resume.FullScreenAdListener
import utils.CoroutineDelayUtils

internal class DelayedAppOpenLoad(
    private val delay: Long,
    private val window: Long,
    private val adListener: FullScreenAdListener,
    private val callback: EventBroadcaster
) {
    suspend fun run() {
        // Waits until the minimum delay has passed since the load's start, then tells the
        // listener and every broadcast listener.
        CoroutineDelayUtils.delay(delay, window) {
            AdEventCallback(adListener, callback, 4).invoke()
        }
    }
}
