/*
 * One-argument function run for each listener. It casts the argument to AdCallback, throwing
 * ClassCastException otherwise, and reports the stored ad as loaded.
 */
package ads.events

import ads.callbacks.AppInterstitialAd
import ads.interstitial2.AdCallback

/** Tells each interstitial listener that [ad] has loaded; [mode] does not change the call. */
class DismissAdFunction(private val ad: AppInterstitialAd, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(l: Any?) {
        (l as AdCallback).onAdLoaded(ad)
    }
}
