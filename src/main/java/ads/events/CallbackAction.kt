/*
 * Lets forwarders hand EventBroadcaster a prebuilt action instead of a lambda. Kinds 0 to 9 map to
 * interfaces this way: 0 is full-screen, 1 and 2 are native, 3 and 4 are banner, and 5 to 9 are
 * AdCallback.
 */
package ads.events

import ads.interstitial2.AdCallback
import android.content.Intent
import android.view.View
import app.ads.resume.FullScreenAdListener
import app.nativead.NativeAdCallback
import banner.BannerAdListener

// Forwards one callback, chosen by kind, to the given listener.
class CallbackAction(
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The caller must pair each kind with a listener of the matching type, or the cast throws
     * ClassCastException.
     */
    override fun invoke(l: Any?) {
        when (kind) {
            0 -> (l as FullScreenAdListener).onAdRequested()
            1 -> (l as NativeAdCallback).onAdImpression()
            2 -> (l as NativeAdCallback).onAdClicked()
            3 -> (l as BannerAdListener).onAdImpression()
            4 -> (l as BannerAdListener).onAdClicked()
            5 -> (l as AdCallback).onNextAction()
            6 -> (l as AdCallback).onAdImpression()
            7 -> (l as AdCallback).onAdClose()
            8 -> (l as AdCallback).onInterstitialShow()
            9 -> (l as AdCallback).onAdClicked()
            10 -> (l as Intent)
            11 -> (l as View)
            else -> (l as Int)
        }
    }
}
