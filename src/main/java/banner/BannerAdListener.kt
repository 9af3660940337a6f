/*
 * Implementers receive the loaded AppBannerAd on success, or the LoadAdError when the load fails.
 */
package banner

import ads.callbacks.AppBannerAd
import com.google.android.gms.ads.LoadAdError

/** Events of a banner load. */
interface BannerAdListener {
    fun onAdClicked()
    fun onAdLoaded(ad: AppBannerAd)
    fun onAdFailedToLoad(loadAdError: LoadAdError)
    fun onAdImpression()
}
