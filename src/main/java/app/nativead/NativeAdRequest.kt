/*
 * Describes one native ad load by unit id and caching flags, and answers the AdStatus queries
 * directly from those constructor flags.
 */
package app.nativead

import ads.callbacks.AdStatus

/**
 * cacheSize has no default, so every caller must supply it.
 */
class NativeAdRequest(
    val idAd: String,
    val cacheable: Boolean = true,
    val autoRefresh: Boolean = true,
    val cacheSize: Int
) : AdStatus {
    val mediaType: List<Any> = emptyList()
    var highFloorAdId: String = ""

    override fun isLoaded(): Boolean = autoRefresh

    override fun canShowAd(): Boolean = cacheable
}
