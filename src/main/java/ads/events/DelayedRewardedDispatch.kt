package ads.events

import utils.CoroutineDelayUtils

import app.ads.resume.FullScreenAdListener

class DelayedRewardedDispatch(
    private val initialDelay: Long,
    private val pollInterval: Long,
    private val delegate: FullScreenAdListener,
    private val broadcaster: EventBroadcaster
) {
    suspend fun run() {
        // Waits until the minimum delay has passed since the load's start, then tells the
        // listener and every broadcast listener.
        CoroutineDelayUtils.delay(initialDelay, pollInterval) {
            AdEventCallback(delegate, broadcaster, 1).invoke()
        }
    }
}
