/*
 * Receives interstitial callbacks and routes each one by mode to the matching helper. Mode 0 casts
 * helper to InterstitialAdHelper and updates its stateFlow, loadedAd or onNextAction. Other modes
 * cast it to InterstitialSplashHelper and adjust loadJob, loadedAd or isLoading, or launch one of
 * its collectors. Because the cast follows the mode, a helper of the wrong type throws
 * ClassCastException on the first callback that casts. State changes are launched in the helper's
 * lifecycleScope because emit is a suspend call and these callbacks are plain functions.
 */
package ads.interstitial2

import ads.callbacks.AdController
import ads.callbacks.AppInterstitialAd
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import interstitial.InterstitialSplashHelper
import interstitial.FailedStateCollector
import interstitial.PendingLoadCollector
import interstitial.ReadyStateCollector
import kotlinx.coroutines.launch

// Mode 0 serves InterstitialAdHelper, any other mode serves InterstitialAdSplashHelper.
class InterstitialAdListener(
    private val helper: AdController,
    private val mode: Int
) : AdCallback {

    /**
     * Mode 0 runs whatever the screen stored in onNextAction; the splash path cancels loadJob
     * before calling onAdDismissed.
     */
    override fun onNextAction() {
        when (mode) {
            0 -> {
                Log.d("InterstitialAdHelper", "onNextAction: ")
                (helper as InterstitialAdHelper).onNextAction.invoke()
            }
            else -> {
                Log.d("InterstitialAdSplashHelper", "onNextAction: ")
                val splashHelper = helper as InterstitialSplashHelper
                splashHelper.loadJob?.cancel()
                splashHelper.onAdDismissed.invoke()
            }
        }
    }

    override fun onInterstitialShow() {
        when (mode) {
            0 -> Log.d("InterstitialAdHelper", "onInterstitialShow: ")
            else -> {
                // Only the splash helper records that the ad is showing, by setting isLoading to
                // true.
                Log.d("InterstitialAdSplashHelper", "onInterstitialShow: ")
                (helper as InterstitialSplashHelper).isLoading = true
            }
        }
    }

    override fun onAdClicked() {
        when (mode) {
            0 -> Log.d("InterstitialAdHelper", "onAdClick: ")
            else -> Log.d("InterstitialAdSplashHelper", "onAdClick: ")
        }
    }

    override fun onAdLoaded(ad: AppInterstitialAd) {
        when (mode) {
            0 -> {
                Log.d("InterstitialAdHelper", "onAdLoaded: ")
                val adHelper = helper as InterstitialAdHelper
                // loadedAd is set before LoadedState is emitted, so a collector that reacts to
                // LoadedState can call showInterstitialAd without reaching a null ad.
                adHelper.loadedAd = ad
                adHelper.lifecycleOwner.lifecycleScope.launch {
                    adHelper.stateFlow.emit(LoadedState(ad))
                }
            }
            else -> {
                Log.d("InterstitialAdSplashHelper", "onAdLoaded: ")
                val splashHelper = helper as InterstitialSplashHelper
                splashHelper.loadJob?.cancel()
                splashHelper.loadedAd = ad
                splashHelper.lifecycleOwner.lifecycleScope.launch(block = FailedStateCollector(splashHelper))
            }
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (mode) {
            0 -> {
                Log.e("InterstitialAdHelper", "onAdFailedToLoad: ${loadAdError.message}")
                val adHelper = helper as InterstitialAdHelper
                adHelper.lifecycleOwner.lifecycleScope.launch {
                    adHelper.stateFlow.emit(FailState)
                }
            }
            else -> {
                Log.e("InterstitialAdSplashHelper", "onAdFailedToLoad: ${loadAdError.message}")
                val splashHelper = helper as InterstitialSplashHelper
                splashHelper.lifecycleOwner.lifecycleScope.launch(block = PendingLoadCollector(splashHelper))
            }
        }
    }

    /**
     * Closing only logs; the follow-up step reaches the screen through onNextAction, not through
     * this callback.
     */
    override fun onAdClose() {
        when (mode) {
            0 -> Log.d("InterstitialAdHelper", "onAdClose: ")
            else -> Log.d("InterstitialAdSplashHelper", "onAdClose: ")
        }
    }

    override fun onAdFailedToShow(adError: AdError) {
        // For mode 0 a show failure ends in FailState, the same state as a failed load, so
        // observers cannot tell the two apart from the state alone.
        when (mode) {
            0 -> {
                Log.e("InterstitialAdHelper", "onAdFailedToShow: ${adError.message}")
                val adHelper = helper as InterstitialAdHelper
                adHelper.lifecycleOwner.lifecycleScope.launch {
                    adHelper.stateFlow.emit(FailState)
                }
            }
            else -> {
                Log.e("InterstitialAdSplashHelper", "onAdFailedToShow: ${adError.message}")
                val splashHelper = helper as InterstitialSplashHelper
                splashHelper.lifecycleOwner.lifecycleScope.launch(block = ReadyStateCollector(splashHelper))
            }
        }
    }

    override fun onAdImpression() {
        when (mode) {
            0 -> Log.d("InterstitialAdHelper", "onAdImpression: ")
            else -> Log.v("InterstitialAdSplashHelper", "onAdImpression: ")
        }
    }
}
