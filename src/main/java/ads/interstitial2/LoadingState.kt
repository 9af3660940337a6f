/*
 * FlowState emitted when loadInterstitialAd starts, before the request goes out.
 */
package ads.interstitial2

public data object LoadingState : FlowState() {
    override fun toString(): String = "Loading"
}
