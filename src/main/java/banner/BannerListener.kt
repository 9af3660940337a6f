/*
 * Turns the load callbacks of one banner request into owner state emissions, but only while
 * owner.canceled is true; otherwise they are logged as cancelled. Impressions and clicks are only
 * logged.
 */
package banner

import ads.callbacks.AppBannerAd
import android.util.Log
import androidx.lifecycle.lifecycleScope
import banner.BannerAdHelper.Companion.TAG
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.launch

class BannerListener(val owner: BannerAdHelper) : BannerAdListener {

    override fun onAdLoaded(ad: AppBannerAd) {
        // Assumes the forwarder always hands over a BannerAd.
        // The flag is true while a request is active: requestAd sets it and cancel clears it.
        if (owner.canceled.get()) {
            // Emitted in the owner's lifecycleScope, so nothing is delivered after the owner is
            // destroyed.
            owner.lifecycleOwner.lifecycleScope.launch {
                owner.stateFlow.emit(LoadedState(ad))
            }
            owner.log("onBannerLoaded()")
        } else {
            owner.logCancelled("onBannerLoaded")
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // The error message is logged before the flag check, so it appears even for cancelled
        // requests.
        Log.e(TAG, "onAdFailedToLoad: ${loadAdError.message}")
        if (owner.canceled.get()) {
            owner.lifecycleOwner.lifecycleScope.launch {
                owner.stateFlow.emit(FailState)
            }
            owner.log("onAdFailedToLoad()")
        } else {
            owner.logCancelled("onAdFailedToLoad")
        }
    }

    override fun onAdImpression() {
        Log.v(TAG, "onAdImpression : ${owner.adConfig.idAd}")
    }

    override fun onAdClicked() {
        owner.log("onAdClick")
    }


}
