/*
 * Holds an interstitial's ad unit ids, enable flag and timings, and answers AdStatus queries from
 * the canSkip and enabled flags.
 */
package interstitial

import ads.callbacks.AdStatus

class InterstitialAdConfig(val idAd: String, val enabled: Boolean, val canSkip: Boolean = true, val timeoutMillis: Long = 30_000L,
    val retryDelayMillis: Long = 3_000L,) : AdStatus {
    var highFloorId:String=""
    override fun isLoaded(): Boolean = canSkip

    override fun canShowAd(): Boolean=enabled
}
