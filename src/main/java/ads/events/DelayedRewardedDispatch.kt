package ads.events

import app.ads.resume.FullScreenAdListener

class DelayedRewardedDispatch(
    private val initialDelay: Long,
    private val pollInterval: Long,
    private val delegate: FullScreenAdListener,
    private val broadcaster: EventBroadcaster
) {
    suspend fun run() {
        // Matches the full-screen variant except that kind 1 is passed to DispatchFunction.
        val action = DispatchFunction(delegate, broadcaster, 1)
        gl.m0_2.f(initialDelay, pollInterval, action)
    }
}
