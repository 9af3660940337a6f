/*
 * Reacts to splash interstitial events in two modes picked by kind. Kind 0 leaves the splash from
 * onNextAction and otherwise only logs and timestamps. Any other kind leaves it from onAdClose,
 * and when the ad fails to load or show it hands over to the app-open ad helper held in the
 * activity's homeRouter. Both modes stamp InterstitialManager.lastShownTime on impression.
 */
package app.splash

import ads.interstitial2.AdCallback
import ads.callbacks.AppInterstitialAd
import androidx.lifecycle.lifecycleScope
import app.openad.AppOpenAdHelper
import app.openad.SplashRequest
import app.openad.requestAdCoroutine
import app.ui.ClipboardHelper
import ads.interstitial.InterstitialManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.splash.SplashActivity
import kotlinx.coroutines.launch

/** Splash screen ad callbacks; [kind] selects the behaviour. */
class SplashAdListener(private val activity: SplashActivity, private val kind: Int) : AdCallback {
    /**
     * Kind 0 navigates on the next step (the ad closed or failed, or none showed). Other kinds
     * navigate only when the ad closes.
     */
    override fun onNextAction() {
        when (kind) {
            0 -> {
                SplashActivity.navigateNext(activity)
            }
            else -> {
            }
        }
    }
    override fun onInterstitialShow() {
    }
    override fun onAdClicked() {
    }
    /**
     * A loaded ad triggers nothing in either mode.
     */
    override fun onAdLoaded(ad: AppInterstitialAd) {
        when (kind) {
            0 -> {
            }
            else -> {
            }
        }
    }
    /**
     * Both branches store the same wall-clock time in milliseconds, so the impression time is
     * recorded whatever the kind.
     */
    override fun onAdImpression() {
        when (kind) {
            0 -> {
                InterstitialManager.lastShownTime = System.currentTimeMillis()
            }
            else -> {
                InterstitialManager.lastShownTime = System.currentTimeMillis()
            }
        }
    }
    /**
     * Kind 0 ignores the failure because its onNextAction navigates; for other kinds this fallback
     * is the only way forward besides onAdClose.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            0 -> {}
            else -> {
                val i = SplashActivity.DEFAULT_VALUE
                val value = activity.homeRouter.value
                // The cast throws if homeRouter holds null or anything but an AppOpenAdHelper, so
                // the activity must store that helper there before any kind other than 0 is used.
                val appOpenAdHelper = value as AppOpenAdHelper
                // On load or show failure, the app-open ad is asked for instead; the splash goes on
                // through the app-open listener, so the request's own next step does nothing.
                val o = SplashRequest {}
                // The request runs in the helper's lifecycle owner's scope, so it is cancelled if
                // that owner is destroyed first.
                val value2 = appOpenAdHelper.lifecycleOwner.lifecycleScope
                value2.launch { appOpenAdHelper.requestAdCoroutine(o) }
            }
        }
    }
    /**
     * In both modes the close is logged as First_Splash_Interstitial_X only on first open; only
     * non-zero kinds navigate here, because kind 0 navigates through onNextAction.
     */
    override fun onAdClose() {
        when (kind) {
            0 -> {
                if (ClipboardHelper.isFirstOpen(activity)) {
                    App.instance.logEvent("First_Splash_Interstitial_X")
                }
            }
            else -> {
                val splashActivity = activity
                if (ClipboardHelper.isFirstOpen(splashActivity)) {
                    App.instance.logEvent("First_Splash_Interstitial_X")
                }
                SplashActivity.navigateNext(splashActivity)
            }
        }
    }
    /**
     * Same fallback as onAdFailedToLoad: kind 0 relies on onNextAction, and other kinds request
     * the app-open ad with a next step that does nothing.
     */
    override fun onAdFailedToShow(error: AdError) {
        when (kind) {
            0 -> {
            }
            else -> {
                val i = SplashActivity.DEFAULT_VALUE
                val value = activity.homeRouter.value
                val appOpenAdHelper = value as AppOpenAdHelper
                val o = SplashRequest {}
                val value2 = appOpenAdHelper.lifecycleOwner.lifecycleScope
                value2.launch { appOpenAdHelper.requestAdCoroutine(o) }
            }
        }
    }
}
