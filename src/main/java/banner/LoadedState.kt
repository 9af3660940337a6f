/*
 * Data-class equality means emitting the same ad again is conflated by the StateFlow.
 */
package banner

import ads.callbacks.AppBannerAd

data class LoadedState(val appBannerAd: AppBannerAd) : BannerLoadState() {

    override fun toString(): String = "Loaded(appBannerAd=$appBannerAd)"
}
