/*
 * Wraps an optional FullScreenAdListener so that each full-screen event reaches it first and then
 * every listener in the shared EventBroadcaster. Clicks, closes, impressions, next actions and
 * shows go out as ActionInvoker actions built with a number. The loaded ad goes out as an
 * AdResultDispatcher that carries the ad. Requests go out as a CallbackAction, and failures as a
 * LoadErrorAction or an AdErrorAction.
 */
package ads.events

import ads.callbacks.AppResumeAd
import ads.interstitial.ActionInvoker
import app.ads.resume.FullScreenAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class FullScreenEventForwarder(
    private val delegate: FullScreenAdListener?,
    private val broadcaster: EventBroadcaster
) : FullScreenAdListener {

    override fun onAdRequested() {
        delegate?.onAdRequested()
        broadcaster.dispatch(CallbackAction(0))
    }

    override fun onAdClicked() {
        delegate?.onAdClicked()
        broadcaster.dispatch(ActionInvoker(28))
    }

    override fun onAdLoaded(ad: AppResumeAd) {
        delegate?.onAdLoaded(ad)
        broadcaster.dispatch(AdResultDispatcher(ad, 1))
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        delegate?.onAdFailedToLoad(loadAdError)
        // Kind 2 casts each listener to FullScreenAdListener, and AdErrorAction below treats kind
        // 2 the same way.
        broadcaster.dispatch(LoadErrorAction(loadAdError, 2))
    }

    override fun onAdClose() {
        delegate?.onAdClose()
        broadcaster.dispatch(ActionInvoker(27))
    }

    override fun onAdFailedToShow(adError: AdError) {
        delegate?.onAdFailedToShow(adError)
        broadcaster.dispatch(AdErrorAction(adError, 2))
    }

    override fun onAdImpression() {
        delegate?.onAdImpression()
        broadcaster.dispatch(ActionInvoker(29))
    }

    override fun onNextAction() {
        delegate?.onNextAction()
        broadcaster.dispatch(ActionInvoker(20))
    }

    override fun onAdShowed() {
        delegate?.onAdShowed()
        broadcaster.dispatch(ActionInvoker(26))
    }
}
