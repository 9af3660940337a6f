/*
 * Every callback goes through log, which writes one debug line under the ResumeAdHelper tag. No
 * callback changes state or acts on the ad.
 */
package callbacks

import ads.callbacks.AppResumeAd
import android.util.Log
import app.ads.resume.FullScreenAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

/** App's listener on the resume (app-open) ad: it logs each event. */
class AdCallbackImpl : FullScreenAdListener {
    override fun onAdClicked() = log("onAdClicked")
    override fun onAdLoaded(ad: AppResumeAd) = log("onAdLoaded")
    /**
     * The load and show failures add the SDK's error message after the event name.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) = log("onAdFailedToLoad: ${loadAdError.message}")
    override fun onAdFailedToShow(adError: AdError) = log("onAdFailedToShow: ${adError.message}")
    override fun onAdImpression() = log("onAdImpression")
    override fun onNextAction() = log("onNextAction")
    override fun onAdShowed() = log("onAdShowed")
    override fun onAdClose() = log("onAdClose")
    override fun onAdRequested() = log("onAdRequested")

    private fun log(message: String) {
        Log.d("ResumeAdHelper", "resume ad: $message")
    }
}
