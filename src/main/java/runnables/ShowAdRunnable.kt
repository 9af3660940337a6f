/*
 * Checks the activity once more when run fires, since time passes between creating the runnable
 * and running it. Each public constructor fills exactly one ad slot and drops its kind argument,
 * so run shows at most one ad. The app-open form has no manager or callback, so its failure path
 * just returns.
 */
package runnables

import ads.events.EzAdManager
import ads.interstitial2.AdCallback
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import utils.CoroutineDelayUtils

/**
 * Shows a full-screen ad once its loading dialog has been up for a moment: an interstitial for
 * EzAdManager, or an app-open ad (splash and resume). An activity that has gone away by then
 * shows nothing: the interstitial's dialog closes and its callback hears the failure.
 */
class ShowAdRunnable private constructor(
    private val manager: EzAdManager?,
    private val callback: AdCallback?,
    private val activity: Activity,
    private val interstitialAd: InterstitialAd?,
    private val appOpenAd: AppOpenAd?,
) : Runnable {
    @Suppress("UNUSED_PARAMETER")
    constructor(manager: EzAdManager, callback: AdCallback, activity: Activity, ad: InterstitialAd, kind: Int) :
        this(manager, callback, activity, ad, null)

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, ad: AppOpenAd, activity: Activity) : this(null, null, activity, null, ad)

    override fun run() {
        if (!CoroutineDelayUtils.isActivityActive(activity)) {
            manager?.dismissLoadingDialog()
            // The listener receives code 0, this message and the "AgAds" domain in the AdError.
            callback?.onAdFailedToShow(AdError(0, "Show fail: activity is gone", "AgAds"))
            return
        }
        interstitialAd?.show(activity)
        appOpenAd?.show(activity)
    }
}
