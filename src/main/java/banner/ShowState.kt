/*
 * Asks requestAd to show an ad already in hand, without a network load.
 */
package banner

import ads.callbacks.AppBannerAd

data class ShowState(val appBannerAd: AppBannerAd) : BannerState() {

    override fun toString(): String = "Show(appBannerAd=$appBannerAd)"
}
