package banner

import ads.callbacks.BannerAd

/**
 * A data class, so equality follows the wrapped ad.
 */
data class ShowState(val appBannerAd: BannerAd) : BannerState() {

    override fun toString(): String = "Show(appBannerAd=$appBannerAd)"
}
