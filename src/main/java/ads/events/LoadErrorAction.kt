/*
 * Delivers a load failure to one listener, and kind chooses the interface: 0 and 2 go to
 * FullScreenAdListener, 3 to NativeAdCallback, 4 to BannerAdListener, and 1 or any other value to
 * AdCallback.
 */
package ads.events

import app.ads.resume.FullScreenAdListener
import app.nativead.NativeAdCallback
import ads.interstitial2.AdCallback
import banner.BannerAdListener
import com.google.android.gms.ads.LoadAdError

class LoadErrorAction(private val error: LoadAdError, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(l: Any?) {
        when (kind) {
            // A listener of the wrong type for its kind makes the cast throw ClassCastException.
            0 -> (l as FullScreenAdListener).onAdFailedToLoad(error)
            1 -> (l as AdCallback).onAdFailedToLoad(error)
            2 -> (l as FullScreenAdListener).onAdFailedToLoad(error)
            3 -> (l as NativeAdCallback).onAdFailedToLoad(error)
            4 -> (l as BannerAdListener).onAdFailedToLoad(error)
            else -> (l as AdCallback).onAdFailedToLoad(error)
        }
    }
}
