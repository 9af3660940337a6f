package ads.events

import ads.callbacks.AppResumeAd
import app.ads.resume.FullScreenAdListener
import gl.m0_2

internal class DelayedAdShow(
    private val delay: Long,
    private val storeDelay: Long,
    private val adListener: FullScreenAdListener,
    private val result: AppResumeAd,
    private val callback: EventBroadcaster
) {
    suspend fun run() {
        // Both calls sit in the block given to m0_2.f, adListener before callback.
        m0_2.f(delay, storeDelay) {
            adListener.onAdLoaded(result)
            callback.onAdLoaded(result)
        }
    }
}
