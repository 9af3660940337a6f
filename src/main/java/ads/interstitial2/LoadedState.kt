/*
 * FlowState the listener emits after a successful load, carrying that ad.
 */
package ads.interstitial2

import ads.callbacks.AppInterstitialAd

public data class LoadedState(val appInterstitialAd: AppInterstitialAd) : FlowState() {
    override fun toString(): String = "Loaded(appInterstitialAd=$appInterstitialAd)"
}
