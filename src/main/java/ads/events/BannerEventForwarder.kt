package ads.events

import ads.callbacks.BannerAd
import banner.BannerAdListener
import banner.BannerListener
import com.google.android.gms.ads.LoadAdError

/**
 * Broadcast listeners must implement BannerAdListener, the type that CallbackAction kinds 3 and 4
 * and LoadErrorAction kind 4 cast to.
 */
class BannerEventForwarder(
    delegate: BannerListener?,
    private val broadcaster: EventBroadcaster
) : BannerAdListener {

    /**
     * Assigning the BannerListener argument here compiles only while BannerListener is a subtype
     * of BannerAdListener.
     */
    private val delegate: BannerAdListener? = delegate

    override fun onAdClicked() {
        delegate?.onAdClicked()
        broadcaster.dispatch(CallbackAction(4))
    }

    override fun onAdLoaded(ad: BannerAd) {
        delegate?.onAdLoaded(ad)
        broadcaster.dispatch(com.ironsource.sdk.controller.w_2(ad, 12))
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
