/*
 * Adapts the Google Mobile Ads AdListener of one AdView to a BannerAdListener. Each callback runs
 * the base implementation first and then the delegate, if there is one. On load it also routes the
 * view's paid events into AdValueTracker as banner revenue.
 */
package ads.events

import banner.BannerAdListener
import ads.callbacks.AppBannerAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import ads.formats.AdFormat
import com.google.android.gms.ads.OnPaidEventListener
import shake.capture.AdValueTracker

class BannerViewListener(
    forwarder: BannerAdListener?,
    private val adView: AdView
) : AdListener() {

    private val delegate: BannerAdListener? = forwarder

    override fun onAdClicked() {
        super.onAdClicked()
        delegate?.onAdClicked()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        delegate?.onAdFailedToLoad(loadAdError)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        delegate?.onAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        val adView = this.adView
        val delegate = this.delegate
        if (delegate != null) {
            delegate.onAdLoaded(AppBannerAd(adView))
        }
        // The listener is set again on each load and replaces any earlier one. When the view has
        // no response info, the reported adapter name is the text "null", which toString gives for
        // a null value.
        adView.setOnPaidEventListener(OnPaidEventListener { value ->
            AdValueTracker.trackAdValue(value, adView.responseInfo?.mediationAdapterClassName.toString(), AdFormat.BANNER)
        })
    }
}
