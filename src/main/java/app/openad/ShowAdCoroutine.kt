/*
 * Shows the loaded app open ad. It wraps AdEventListener in a FullScreenEventForwarder, attaches a
 * FullScreenCallback, and posts ShowAdRunnable 800 ms later behind a loading dialog. handleState
 * launches it only after checking that loadedAd is non-null.
 */
package app.openad

import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import ads.events.EzAdManager
import ads.events.FullScreenCallback
import ads.events.FullScreenEventForwarder
import runnables.ShowAdRunnable

internal suspend fun AppOpenAdHelper.showAdCoroutine() {
    val adManager = EzAdManager.getInstance()
    val activity = activity5
    val ad = loadedAd!!
    val ez = FullScreenEventForwarder(AdEventListener(this, 0), dispatcher)
    val op = ad.loadedAppOpenAd
    // Without an underlying AppOpenAd nothing is shown; the dialog is dismissed and the flow
    // continues through onNextAction.
    if (op == null) {
        Log.e("EzAds", "showOpenAd: The open ad wasn't ready yet.")
        adManager.dismissLoadingDialog()
        ez.onNextAction()
        return
    }
    op.fullScreenContentCallback = FullScreenCallback(ez, adManager, ad)
    // Showing is tried only while the whole process is at least RESUMED; otherwise a show failure
    // is reported instead.
    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        adManager.showLoadingDialog(activity)
        Handler(activity.mainLooper).postDelayed(
            ShowAdRunnable(
                1,
                op,
                activity
            ), 800L
        )
    } else {
        Log.d("EzAds", "showOpenAd: Show fail in background")
        ez.onAdFailedToShow(
            AdError(
                0,
                "Show fail in background",
                "AgAds"
            )
        )
    }
}
