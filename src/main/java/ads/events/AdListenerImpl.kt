/*
 * Receives the result of an interstitial load and reports it to an AdCallback. A loaded ad is
 * wrapped in AppInterstitialAd and gets a PaidEventLogger as its paid-event listener.
 */
package ads.events

import ads.callbacks.AppInterstitialAd
import ads.interstitial2.AdCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdListenerImpl(val callback: AdCallback?) : InterstitialAdLoadCallback(){
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        callback?.onAdFailedToLoad(error)
        // Runs after the failure report, so the caller moves on without an ad.
        callback?.onNextAction()
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        callback?.onAdLoaded(AppInterstitialAd(interstitialAd))
        interstitialAd.setOnPaidEventListener(PaidEventLogger(interstitialAd, 0))
    }
}
