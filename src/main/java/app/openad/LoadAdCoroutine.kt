/*
 * Starts an app open ad load, then waits out timeoutMillis while running as loadJob. Load results
 * reach AdEventListener through AppOpenLoadCallback and LifecycleAdController. Unless the wait is
 * cancelled first, the timeout emits Showed when an ad has arrived, or else dispatches an action.
 */
package app.openad

import android.util.Log
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ads.events.AppOpenLoadCallback
import ads.events.EzAdManager
import ads.events.LifecycleAdController
import ads.interstitial.ActionInvoker
import kotlinx.coroutines.delay

internal suspend fun AppOpenAdHelper.loadAdCoroutine() {
    loadStartTime = System.currentTimeMillis()
    var old: AdState
    // The loop retries until Loading replaces the state it read, so a value written concurrently
    // is never restored over Loading.
    do {
        old = adState.value
    } while (!adState.compareAndSet(old, LoadingState))
    Log.v("AppOpenAdHelper", "loadOpenAd: ")
    val adManager = EzAdManager.getInstance()
    val config = config5
    val adId = config.idAd
    val startTime = loadStartTime
    val listener = AdEventListener(this, 0)
    val dispatcher = dispatcher
    val ez = LifecycleAdController(lifecycleOwner5, startTime, config.delayMillis, listener, dispatcher)
    AppOpenAd.load(activity5, adId, EzAdManager.buildAdRequest(null), AppOpenLoadCallback(ez))
    delay(config.timeoutMillis)
    Log.d("AppOpenAdHelper", "loadOpenAd: timeout")
    if (loadedAd != null) {
        lifecycleOwner5.lifecycleScope.launch { onAdLoadedCoroutine() }
        loadJob?.cancel()
    } else {
        dispatcher.dispatch(ActionInvoker(10))
    }
}
