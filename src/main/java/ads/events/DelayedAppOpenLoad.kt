package ads.events

import app.ads.resume.FullScreenAdListener
import gl.m0_2

internal class DelayedAppOpenLoad(
    private val delay: Long,
    private val window: Long,
    private val adListener: FullScreenAdListener,
    private val callback: EventBroadcaster
) {
    suspend fun run() {
        // Despite the class name, this forwards showAd, to adListener then callback.
        m0_2.f(delay, window) {
            adListener.showAd()
            callback.showAd()
        }
    }
}
