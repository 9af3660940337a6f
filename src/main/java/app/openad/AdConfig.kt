/*
 * Holds the ad unit id, an enable switch, and the timeout and delay in milliseconds that the open
 * ad helper reads.
 */
package app.openad

import ads.callbacks.AdStatus

class AdConfig(
    val idAd: String,
    val enabled: Boolean,
    val retryEnabled: Boolean = true,
    val timeoutMillis: Long = 30000L,
    val delayMillis: Long = 3000L
) : AdStatus {
    override fun canShowAd(): Boolean = enabled

    override fun isLoaded(): Boolean = retryEnabled
}
