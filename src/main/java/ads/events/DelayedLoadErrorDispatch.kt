package ads.events

import utils.CoroutineDelayUtils

import app.ads.resume.FullScreenAdListener
import com.google.android.gms.ads.LoadAdError

class DelayedLoadErrorDispatch(
    private val initialDelay: Long,
    private val pollInterval: Long,
    private val delegate: FullScreenAdListener,
    private val error: LoadAdError,
    private val broadcaster: EventBroadcaster
) {
    suspend fun run() {
        // Waits until the minimum delay has passed since the load's start, then tells the
        // listener and every broadcast listener.
        CoroutineDelayUtils.delay(initialDelay, pollInterval) {
            delegate.onAdFailedToLoad(error)
            broadcaster.dispatch(LoadErrorAction(error, 2))
        }
    }
}
