/*
 * Relays native ad callbacks to the optional NativeAdCallback and then to every broadcaster
 * listener, casting each listener to NativeAdCallback, so every registered listener must implement
 * that interface.
 */
package ads.events

import app.nativead.NativeAdCallback
import ads.callbacks.AppNativeAd
import com.google.android.gms.ads.LoadAdError

class RewardedEventForwarder(
    private val delegate: NativeAdCallback?,
    private val broadcaster: EventBroadcaster
) : NativeAdCallback {

    override fun onAdClicked() {
        delegate?.onAdClicked()
        broadcaster.dispatch(CallbackAction(2))
    }

    override fun onAdLoaded(ad: AppNativeAd) {
        delegate?.onAdLoaded(ad)
        broadcaster.dispatch { (it as NativeAdCallback).onAdLoaded(ad) }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        delegate?.onAdFailedToLoad(loadAdError)
        // Kind 3 is the only LoadErrorAction branch that targets NativeAdCallback.
        broadcaster.dispatch(LoadErrorAction(loadAdError, 3))
    }

    override fun onAdImpression() {
        delegate?.onAdImpression()
        broadcaster.dispatch(CallbackAction(1))
    }
}
