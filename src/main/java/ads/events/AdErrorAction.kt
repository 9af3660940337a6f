/*
 * Delivers a show failure to one listener, and kind picks the interface: 0 and 2 cast it to
 * FullScreenAdListener, while 1 and any other value cast it to AdCallback.
 */
package ads.events

import app.ads.resume.FullScreenAdListener
import ads.interstitial2.AdCallback
import com.google.android.gms.ads.AdError

class AdErrorAction(private val error: AdError, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(l: Any?) {
        when (kind) {
            0 -> (l as FullScreenAdListener).onAdFailedToShow(error)
            1 -> (l as AdCallback).onAdFailedToShow(error)
            2 -> (l as FullScreenAdListener).onAdFailedToShow(error)
            else -> (l as AdCallback).onAdFailedToShow(error)
        }
    }
}
