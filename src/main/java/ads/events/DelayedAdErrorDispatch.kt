package ads.events

import utils.CoroutineDelayUtils

import app.ads.resume.FullScreenAdListener
import com.google.android.gms.ads.AdError

class DelayedAdErrorDispatch(
    private val initialDelay: Long,
    private val pollInterval: Long,
    private val delegate: FullScreenAdListener,
    private val error: AdError,
    private val broadcaster: EventBroadcaster
) {
    suspend fun run() {
        // Waits until the minimum delay has passed since the load's start, then tells the
        // listener and every broadcast listener.
        CoroutineDelayUtils.delay(initialDelay, pollInterval) {
            delegate.onAdFailedToShow(error)
            broadcaster.dispatch(AdErrorAction(error, 2))
        }
    }
}
