package ads.events

import ads.callbacks.AppAd
import ads.callbacks.AppInterstitialAd
import ads.callbacks.AppResumeAd
import ads.interstitial2.AdCallback
import app.ads.resume.ResumeAdHelper
import ads.interstitial2.AdCallback as ShowAdCallback
import app.ads.resume.FullScreenAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * One full-screen callback for two ad kinds. The constructor chosen fixes mode, and mode decides
 * which type callback is cast to and which ad field is cleared.
 */
class FullScreenCallback private constructor(
    private val mode: Int,
    private val loader: EzAdManager,
    private val callback: Any?,
    private val result: AppAd,
) : FullScreenContentCallback() {

    constructor(
        loader: EzAdManager,
        callback: ShowAdCallback,
        result: AppInterstitialAd,
    ) : this(MODE_INTERSTITIAL, loader, callback, result)

    constructor(
        callback: FullScreenEventForwarder,
        loader: EzAdManager,
        result: AppResumeAd,
    ) : this(MODE_RESUME, loader, callback, result)


    override fun onAdClicked() {
        super.onAdClicked()
        if (mode == MODE_INTERSTITIAL) {
            (callback as AdCallback?)?.onAdClicked()
        } else {
            (callback as FullScreenAdListener?)?.onAdClicked()
        }
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // The screen's next step runs first, then close is reported, the shared showing flag is
        // reset and the dialog is dismissed. Clearing the held ad last
        // keeps the one-shot ad object from being shown again.
        if (mode == MODE_INTERSTITIAL) {
            val adCallback = callback as AdCallback?
            adCallback?.onNextAction()
            adCallback?.onAdClose()
            ResumeAdHelper.getInstance().adShowing = false
            loader.dismissLoadingDialog()
            (result as AppInterstitialAd).loadedInterstitialAd = null
        } else {
            val resAdCallback = (callback as FullScreenAdListener?)
            // The resume path also runs the next step before onAdClose.
            resAdCallback?.onNextAction()
            resAdCallback?.onAdClose()
            ResumeAdHelper.getInstance().adShowing = false
            loader.dismissLoadingDialog()
            (result as AppResumeAd).loadedAppOpenAd = null
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        if (mode == MODE_INTERSTITIAL) {
            // The next step runs as on dismissal. adShowing is not touched on this path.
            val adCallback = callback as AdCallback?
            adCallback?.onNextAction()
            adCallback?.onAdFailedToShow(adError)
            (result as AppInterstitialAd).loadedInterstitialAd = null
        } else {
            val resAdCallback = (callback as FullScreenAdListener?)
            // The next step precedes the failure report, as on dismissal; the held ad is cleared
            // afterwards.
            resAdCallback?.onNextAction()
            resAdCallback?.onAdFailedToShow(adError)
            (result as AppResumeAd).loadedAppOpenAd = null
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        if (mode == MODE_INTERSTITIAL) {
            (callback as AdCallback?)?.onAdImpression()
        } else {
            (callback as FullScreenAdListener?)?.onAdImpression()
        }
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        // Both modes set adShowing. Resume mode sets it before notifying the listener;
        // interstitial mode notifies first.
        if (mode == MODE_INTERSTITIAL) {
            (callback as AdCallback?)?.onInterstitialShow()
            ResumeAdHelper.getInstance().adShowing = true
        } else {
            ResumeAdHelper.getInstance().adShowing = true
            (callback as FullScreenAdListener?)?.onAdShowed()
        }
    }


    /**
     * Mode values are private, so only the two public constructors can pick one.
     */
    companion object {
        private const val MODE_INTERSTITIAL = 0
        private const val MODE_RESUME = 1
    }

}
