/*
 * Writes interstitial load results into InterstitialManager's shared companion state. A success
 * stores the ad, and both success and failure clear the loading flag. All other ad events are
 * ignored.
 */
package ads.interstitial

import ads.callbacks.AppInterstitialAd
import ads.interstitial2.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

public class AdCallbackAdapter : AdCallback {
    override fun onNextAction() {

    }

    override fun onInterstitialShow() {

    }

    override fun onAdClicked() {

    }

    /**
     * Storing the ad makes preloadAd skip new loads and lets showAdThen show it.
     */
    override fun onAdLoaded(ad: AppInterstitialAd) {
        val interstitialAd = ad
        InterstitialManager.isLoading = false
        InterstitialManager
            .loadedAd = interstitialAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Clearing the flag on failure lets the next preloadAd call try again.
        InterstitialManager.isLoading = false
    }

    override fun onAdClose() {

    }

    override fun onAdFailedToShow(adError: AdError) {

    }

    override fun onAdImpression() {

    }
}
