package ads.events

import app.ads.resume.FullScreenAdListener
import gl.m0_2

internal class DelayedAdReload(
    private val duration: Long,
    private val delay: Long,
    private val adListener: FullScreenAdListener,
    private val callback: EventBroadcaster
) {
    suspend fun run() {
        // Despite the class name, this delivers onAdShowed, to adListener then callback.
        m0_2.f(duration, delay) {
            adListener.onAdShowed()
            callback.onAdShowed()
        }
    }
}
