package ads.events

import app.ads.resume.FullScreenAdListener

class DelayedFullScreenDispatch(
    private val initialDelay: Long,
    private val pollInterval: Long,
    private val delegate: FullScreenAdListener,
    private val broadcaster: EventBroadcaster
) {
    suspend fun run() {
        // Kind 0 selects the event for DispatchFunction; the rewarded variant passes 1.
        val action = DispatchFunction(delegate, broadcaster, 0)
        gl.m0_2.f(initialDelay, pollInterval, action)
    }
}
