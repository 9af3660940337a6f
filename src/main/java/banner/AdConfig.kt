/*
 * Ad settings exposed as AdStatus: isLoaded reports shown, canShowAd reports preloadEnabled.
 */
package banner

import ads.callbacks.AdStatus

class AdConfig(
    val idAd: String,
    val preloadEnabled: Boolean,
    val shown: Boolean
) : AdStatus {

    var fallbackAdId: String? = null

    override fun isLoaded(): Boolean = shown

    override fun canShowAd(): Boolean = preloadEnabled
}
