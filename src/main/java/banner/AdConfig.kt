package banner

import ads.callbacks.AdStatus

class AdConfig(
    val idAd: String,
    override val preloadEnabled: Boolean,
    override val shown: Boolean
) : AdStatus {

    /**
     * A non-empty value goes into the request and replaces the old AdView.
     */
    var fallbackAdId: String? = null
}
