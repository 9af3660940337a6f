/*
 * Receives an app-open ad load result and passes it to an optional FullScreenAdListener. A loaded
 * ad is wrapped in AppResumeAd and gets an AppOpenPaidEventListener.
 */
package ads.events

import ads.callbacks.AppResumeAd
import app.ads.resume.AppOpenPaidEventListener
import app.ads.resume.FullScreenAdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

internal class AppOpenLoadCallback(private val callback: FullScreenAdListener?) :
    AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // Unlike AdListenerImpl, no onNextAction follows a load failure here.
        callback?.onAdFailedToLoad(error)
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        super.onAdLoaded(appOpenAd)
        callback?.onAdLoaded(AppResumeAd(appOpenAd))
        appOpenAd.setOnPaidEventListener(AppOpenPaidEventListener(appOpenAd, 1))
    }
}
