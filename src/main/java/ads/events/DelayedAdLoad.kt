package ads.events

import app.ads.resume.FullScreenAdListener
import gl.m0_2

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
        m0_2.f(interval, storeDelay) {
            adListener.onAdImpression()
            callback.onAdImpression()
        }
    }
}
