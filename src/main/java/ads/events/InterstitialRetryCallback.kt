/*
 * Loads an interstitial with a fallback. A failed load is not reported; instead it starts a new
 * load through EzAdManager.loadInterstitialAd with the same activity, ad unit and callback.
 */
package ads.events

import ads.callbacks.AppInterstitialAd
import ads.interstitial2.AdCallback
import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialRetryCallback(
    private val callback: AdCallback?,
    private val retryLoader: EzAdManager,
    private val activity: Activity,
    private val adUnitId: String
) : InterstitialAdLoadCallback() {


    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // The error never reaches callback from this class. What callback hears next is up to
        // loadInterstitialAd.
        retryLoader.loadInterstitialAd(activity, adUnitId, callback)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        callback?.onAdLoaded(AppInterstitialAd(interstitialAd))
        interstitialAd.setOnPaidEventListener(PaidEventLogger(interstitialAd, 1))
    }


}
