/*
 * Wraps an optional AdCallback so that each event reaches it first and then every listener in the
 * shared EventBroadcaster, which casts each listener to AdCallback. Events without data go out as
 * CallbackAction kinds 5 to 9, the loaded ad goes out as a lambda, and errors go out as
 * LoadErrorAction and AdErrorAction.
 */
package ads.events

import ads.interstitial2.AdCallback
import ads.callbacks.AppInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class AppOpenEventForwarder(
    private val delegate: AdCallback?,
    private val broadcaster: EventBroadcaster
) : AdCallback {

    override fun onNextAction() {
        delegate?.onNextAction()
        broadcaster.dispatch(CallbackAction(5))
    }

    override fun onInterstitialShow() {
        delegate?.onInterstitialShow()
        broadcaster.dispatch(CallbackAction(8))
    }

    override fun onAdClicked() {
        delegate?.onAdClicked()
        broadcaster.dispatch(CallbackAction(9))
    }

    override fun onAdLoaded(ad: AppInterstitialAd) {
        delegate?.onAdLoaded(ad)
        broadcaster.dispatch { (it as AdCallback).onAdLoaded(ad) }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        delegate?.onAdFailedToLoad(loadAdError)
        // Kind 5 here and kind 3 in the show-failure method both fall to the else branches of
        // LoadErrorAction and AdErrorAction, and both of those branches target AdCallback.
        broadcaster.dispatch(LoadErrorAction(loadAdError, 5))
    }

    override fun onAdClose() {
        delegate?.onAdClose()
        broadcaster.dispatch(CallbackAction(7))
    }

    override fun onAdFailedToShow(adError: AdError) {
        delegate?.onAdFailedToShow(adError)
        broadcaster.dispatch(AdErrorAction(adError, 3))
    }

    override fun onAdImpression() {
        delegate?.onAdImpression()
        broadcaster.dispatch(CallbackAction(6))
    }
}
