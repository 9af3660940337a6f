/*
 * Adapts AdMob's AdListener events for a native ad to a NativeAdCallback, forwarding clicks, load
 * failures and impressions. A null listener drops every event.
 */
package ads.events

import app.nativead.NativeAdCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

internal class AdListenerForwarder(val listener: NativeAdCallback?) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onAdClicked()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        listener?.onAdFailedToLoad(loadAdError)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onAdImpression()
    }
}
