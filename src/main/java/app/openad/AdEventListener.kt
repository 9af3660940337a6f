/*
 * Turns full-screen ad callbacks into updates on its owner. For the helper, a successful load
 * stores the ad, and a failed load or show pushes Fail. Each of these launches a coroutine on the
 * helper's lifecycle scope. Both onAdLoaded and onNextAction cancel the helper's loadJob, so the
 * load coroutine's timeout cannot act afterwards. The splash side reacts only in onAdClose, which
 * may log an event, and in onNextAction, which navigates onward. onAdRequested is ignored for both
 * kinds.
 */
package app.openad

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.splash.SplashActivity
import ads.callbacks.AppResumeAd
import app.ads.resume.FullScreenAdListener
import app.ui.ClipboardHelper
import kotlinx.coroutines.launch

// kind 0 forwards app open ad events to an AppOpenAdHelper; any other kind serves a SplashActivity.
class AdEventListener(private val owner: Any, private val kind: Int) :
    FullScreenAdListener {
        override fun onAdClicked() {
            when (kind) {
                0 -> {
                    Log.d("AppOpenAdHelper", "onAdClick: ")
                }
                else -> Unit
            }
        }

        override fun onAdClose() {
            when (kind) {
                0 -> {
                    Log.d("AppOpenAdHelper", "onAdClose: ")
                }
                else -> {
                    // Every kind other than 0 reaches this branch, so owner must be a
                    // SplashActivity here or the cast throws; the event is logged only when
                    // canLogEvent returns true.
                    if (ClipboardHelper.canLogEvent(this.owner as SplashActivity)) {
                        App.instance.logEvent("First_Splash_Interstitial_X")
                    }
                }
            }
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            when (kind) {
                0 -> {
                    val helper = this.owner as AppOpenAdHelper
                    Log.e("AppOpenAdHelper", "onAdFailedToLoad: ${loadAdError.message}")
                    // emit is a suspend call, so it is launched on the helper's lifecycle scope;
                    // if that scope is already cancelled the Fail state is never pushed.
                    helper.lifecycleOwner5.lifecycleScope.launch { helper.onAdLoadFailedCoroutine() }
                }
                else -> Unit
            }
        }

        override fun onAdFailedToShow(adError: AdError) {
            when (kind) {
                0 -> {
                    val helper = this.owner as AppOpenAdHelper
                    Log.e("AppOpenAdHelper", "onAdFailedToShow: ${adError.message}")

                    helper.lifecycleOwner5.lifecycleScope.launch { helper.onAdShowFailedCoroutine() }
                }
                else -> Unit
            }
        }

        override fun onAdImpression() {
            when (kind) {
                0 -> {
                    Log.v("AppOpenAdHelper", "onAdImpression: ")
                }
                else -> Unit
            }
        }

        override fun onAdLoaded(ad: AppResumeAd) {
            when (kind) {
                0 -> {
                    val helper = this.owner as AppOpenAdHelper
                    Log.d("AppOpenAdHelper", "onAdLoaded: ")
                    // Cancelling loadJob interrupts loadAdCoroutine while it waits out
                    // timeoutMillis, so its timeout branch does not emit Showed a second time or
                    // dispatch its timeout action.
                    helper.loadJob?.cancel()
                    // This must be set before the coroutine below emits Showed, because
                    // handleState starts showing only when loadedAd is non-null.
                    helper.loadedAd = ad
                    helper.lifecycleOwner5.lifecycleScope.launch { helper.onAdLoadedCoroutine() }
                }
                else -> Unit
            }
        }

        override fun onAdRequested() {
        }

        override fun onAdShowed() {
            when (kind) {
                0 -> {
                    val helper = this.owner as AppOpenAdHelper
                    Log.d("AppOpenAdHelper", "onAdShowed: ")
                    helper.shown = true
                }
                else -> Unit
            }
        }

        override fun onNextAction() {
            when (kind) {
                0 -> {
                    val helper = this.owner as AppOpenAdHelper
                    Log.d("AppOpenAdHelper", "onNextAction: ")
                    helper.loadJob?.cancel()
                    helper.onNextAction()
                }
                else -> SplashActivity.navigateNext(this.owner as SplashActivity)
            }
        }

    }
