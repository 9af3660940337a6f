/*
 * Passed to EventBroadcaster.dispatch to hand a loaded AppResumeAd to the listener it is invoked
 * with. The argument must be a FullScreenAdListener, or the cast throws.
 */
package ads.events

import ads.callbacks.AppResumeAd
import app.ads.resume.FullScreenAdListener

internal class AdResultDispatcher(private val result: AppResumeAd, private val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(l: Any?) {
        val adListener = l as FullScreenAdListener
        when (mode) {
            0 -> adListener.onAdLoaded(result)
            else -> adListener.onAdLoaded(result)
        }
    }
}
