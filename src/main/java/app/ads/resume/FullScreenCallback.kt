/*
 * Relays the full-screen lifecycle of an app open ad to a FullScreenAdListener while keeping the
 * shared ResumeAdState in step. Dismissal and show failure both drop the held ad and clear the
 * showing flag before the listener hears of it; dismissal also closes any open dialog.
 */
package app.ads.resume

import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class FullScreenCallback(
    private val helper: ResumeAdState,
    private val callback: FullScreenAdListener,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d(helper.tag, "onAdClose: ")
        helper.appOpenAd = null
        helper.showing = false
        callback.onAdClose()
        // The runCatching swallows anything dismiss throws, so the outer catch, which also forgets
        // the dialog, runs only when reading the dialog's showing state throws.
        try {
            if (helper.dialog?.isShowing == true) {
                kotlin.runCatching {
                    helper.dialog?.dismiss()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            helper.dialog = null
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when fullscreen content failed to show.
        Log.e(helper.tag, "onAdFailedToShow: ${adError.message}")
        helper.appOpenAd = null
        helper.showing = false
        callback.onAdFailedToShow(adError)
    }

    override fun onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d(helper.tag, "onAdShowed: ")
        callback.onAdShowed()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        Log.d(helper.tag, "onAdClicked: ")
        callback.onAdClicked()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        Log.d(helper.tag, "onAdImpression: ")
        callback.onAdImpression()
    }
}
