package ads.events

import app.ads.resume.FullScreenAdListener
import com.google.android.gms.ads.LoadAdError
import dispatch.ErrorDispatchFunction

class DelayedLoadErrorDispatch(
    private val initialDelay: Long,
    private val pollInterval: Long,
    private val delegate: FullScreenAdListener,
    private val error: LoadAdError,
    private val broadcaster: EventBroadcaster
) {
    suspend fun run() {
        // Kind 2 is used with a LoadAdError, while DelayedAdErrorDispatch passes an AdError with
        // kind 3.
        val action = ErrorDispatchFunction(delegate, error, broadcaster, 2)
        gl.m0_2.f(initialDelay, pollInterval, action)
    }
}
