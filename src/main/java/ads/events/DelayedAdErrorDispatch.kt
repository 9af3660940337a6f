package ads.events

import app.ads.resume.FullScreenAdListener
import com.google.android.gms.ads.AdError
import dispatch.ErrorDispatchFunction

class DelayedAdErrorDispatch(
    private val initialDelay: Long,
    private val pollInterval: Long,
    private val delegate: FullScreenAdListener,
    private val error: AdError,
    private val broadcaster: EventBroadcaster
) {
    suspend fun run() {
        // Kind 3 pairs with an AdError, and the load-error variant uses kind 2; keep the two
        // distinct.
        val action = ErrorDispatchFunction(delegate, error, broadcaster, 3)
        gl.m0_2.f(initialDelay, pollInterval, action)
    }
}
