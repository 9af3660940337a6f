/*
 * Keeps one app-open ad together with the time it was loaded, and decides on resume whether to
 * show it. loadAd starts a load only when a config exists, no load is running and no fresh ad is
 * held, and it hands this state to AppOpenLoadCallback. showAdIfAvailable either lets the screen
 * move on and starts a reload, or marks the ad as showing, attaches a FullScreenCallback, opens a
 * loading dialog and shows the ad after a short delay.
 */
package app.ads.resume

import ads.events.EzAdManager
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import app.permission.LoadingDialog
import com.google.android.gms.ads.appopen.AppOpenAd
import runnables.ShowAdRunnable

/**
 * The resume ad itself: one app-open ad, loaded ahead and kept for at most four hours, shown
 * behind a short loading dialog.
 */
class ResumeAdState {
    val tag = "ResumeAdState"
    var appOpenAd: AppOpenAd? = null
    var loading = false
    var loadTime = 0L
    var showing = false
    var dialog: Dialog? = null

    private fun isAdFresh(): Boolean =
        appOpenAd != null && System.currentTimeMillis() - loadTime < MAX_AGE_MS

    fun loadAd(context: Context) {
        val config = ResumeAdHelper.getInstance().config ?: return
        if (loading || isAdFresh()) return
        // Set before the asynchronous load starts, so a call made while it runs stops at the check
        // above.
        loading = true
        AppOpenAd.load(context, config.idAd, EzAdManager.buildAdRequest(null), AppOpenLoadCallback(this))
    }

    /** Without a fresh ad the screen goes on at once and a new ad loads. */
    fun showAdIfAvailable(activity: Activity, callback: FullScreenAdListener) {
        if (showing) return
        val ad = appOpenAd
        if (ad == null || !isAdFresh()) {
            Log.d(tag, "showAdIfAvailable: no ad to show")
            callback.onNextAction()
            loadAd(activity)
            return
        }
        showing = true
        ad.fullScreenContentCallback = FullScreenCallback(this, callback)
        // If the dialog cannot be shown, the exception is dropped and the ad is still scheduled.
        dialog = LoadingDialog(activity).also { runCatching { it.show() } }
        // The runnable is posted on the decor view, so it runs on the main thread 800 ms after the
        // dialog appears.
        activity.window.decorView.postDelayed(ShowAdRunnable(1, ad, activity), 800L)
    }

    private companion object {
        /**
         * 4 × 3600 × 1000 = 14,400,000 ms. An ad whose age reaches this value is no longer fresh,
         * because the check uses a strict less-than.
         */
        const val MAX_AGE_MS = 4 * 3600 * 1000L
    }
}
