package banner

import ads.callbacks.BannerAd

/**
 * Emitted on a successful load or a ShowState; equal when the ads are equal.
 */
data class LoadedState(val appBannerAd: BannerAd) : BannerLoadState() {

    override fun toString(): String = "Loaded(appBannerAd=$appBannerAd)"
}
