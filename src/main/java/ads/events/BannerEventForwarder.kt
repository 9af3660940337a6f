/*
 * Relays banner events to the optional BannerAdListener and then to every broadcaster listener,
 * casting each listener to BannerAdListener.
 */
package ads.events

import ads.callbacks.AppBannerAd
import banner.BannerAdListener
import com.google.android.gms.ads.LoadAdError

class BannerEventForwarder(
    delegate: BannerAdListener?,
    private val broadcaster: EventBroadcaster
) : BannerAdListener {

    private val delegate: BannerAdListener? = delegate

    override fun onAdClicked() {
        delegate?.onAdClicked()
        broadcaster.dispatch(CallbackAction(4))
    }

    override fun onAdLoaded(ad: AppBannerAd) {
        delegate?.onAdLoaded(ad)
        // A lambda is used here because the loaded ad changes with each call, and CallbackAction
        // carries only a kind number.
        broadcaster.dispatch { (it as BannerAdListener).onAdLoaded(ad) }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        delegate?.onAdFailedToLoad(loadAdError)
        broadcaster.dispatch(LoadErrorAction(loadAdError, 4))
    }

    override fun onAdImpression() {
        delegate?.onAdImpression()
        broadcaster.dispatch(CallbackAction(3))
    }
}
