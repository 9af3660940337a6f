package ads.interstitial

import ads.callbacks.AppAd
import ads.callbacks.AppInterstitialAd
import ads.interstitial2.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

public class AdCallbackAdapter : AdCallback {
    override fun onAdLoaded2() {

    }

    override fun onAdFailed() {

    }

    override fun onAdLoaded() {

    }

    /**
     * The ad delivered here fills the shared slot. Clearing the flag lets a later preloadAd
     * request run.
     */
    override fun onAdShown(ad: AppAd) {
        val interstitialAd = ad as AppInterstitialAd
        InterstitialManager.isLoading = false
        InterstitialManager
            .loadedAd = interstitialAd
    }

    /**
     * Only the flag is cleared and no ad is stored, so the next preloadAd retries.
     */
    override fun onAdLoadFailed(loadAdError: LoadAdError) {
        InterstitialManager.isLoading = false
    }

    override fun onAdClose() {

    }

    override fun onAdFailedToShow(adError: AdError) {

    }

    override fun onAdImpression() {

    }
}
