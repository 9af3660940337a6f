/*
 * Holds the ad unit id and switches for the resume ad, answering AdStatus with the load and show
 * flags unchanged.
 */
package app.ads.resume

import ads.callbacks.AdStatus

class ResumeAdConfig(
    @JvmField
    val idAd: String,
    val showAdEnabled: Boolean = true,
    val loadAdEnabled: Boolean = true,
    val listClassDisable: List<Class<*>> = emptyList(),
) : AdStatus {
    override fun isLoaded(): Boolean {
        return loadAdEnabled
    }

    override fun canShowAd(): Boolean {
        return showAdEnabled
    }
}
