/*
 * Interstitial settings: idAd is passed to each load, and the AdStatus checks return preload and
 * cacheEnabled unchanged.
 */
package ads.interstitial2

import ads.callbacks.AdStatus

public class InterstitialConfig(
    val idAd: String,
    val preload: Boolean,
    val cacheEnabled: Boolean,
    priority: Int = 1
) : AdStatus {
    override fun isLoaded(): Boolean = cacheEnabled

    override fun canShowAd(): Boolean = preload

}
