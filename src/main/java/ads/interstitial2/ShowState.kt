/*
 * State pairing an optional ad, null by default, with the action to run next; equality compares
 * that lambda by reference.
 */
package ads.interstitial2

import ads.callbacks.AppInterstitialAd

public data class ShowState(
    val appInterstitialAd: AppInterstitialAd? = null,
    val onNextAction: () -> Unit
) : State() {
    override fun toString(): String = "Show(appInterstitialAd=$appInterstitialAd, onNextAction=$onNextAction)"
}
