package ads.events

import ads.callbacks.AppResumeAd
import app.ads.resume.FullScreenAdListener

internal class AdResultDispatcher(private val result: AppResumeAd, private val mode: Int) :
    Function1<FullScreenAdListener, Unit> {
    override fun invoke(adListener: FullScreenAdListener) {
        // Both branches make the same call, so mode does not change what the listener receives.
        when (mode) {
            0 -> adListener.onAdLoaded(result)
            else -> adListener.onAdLoaded(result)
        }
    }
}
