/*
 * Coordinates one app open ad through request, load and show. A SplashRequest taken from requests
 * stores its callback and calls ensureLoaded. ensureLoaded starts loadAdCoroutine as loadJob when
 * canShow() holds, or else waits delayMillis and dispatches an action. adState has two collectors:
 * one logs each value, and handleState starts showAdCoroutine on Showed when loadedAd is set, and
 * otherwise dispatches an action. AdEventListener writes loadedAd, shown and new states back into
 * this object.
 */
package app.openad

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads.callbacks.AdController
import ads.events.EventBroadcaster
import ads.interstitial.ActionInvoker
import ads.callbacks.AppResumeAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableSharedFlow

class AppOpenAdHelper(activity: Activity, lifecycleOwner: LifecycleOwner, config: AdConfig) :
    AdController(activity, lifecycleOwner, config) {
    var loadJob: Job? = null
    var loadStartTime: Long = System.currentTimeMillis()
    var loadedAd: AppResumeAd? = null
    var shown = false
    val activity5: Activity = activity
    val config5: AdConfig = config
    val lifecycleOwner5: LifecycleOwner = lifecycleOwner
    val dispatcher: EventBroadcaster = EventBroadcaster()
    val requestCount: AtomicInteger = AtomicInteger(0)
    val adState: MutableStateFlow<AdState>
    var onNextAction: () -> Unit = {}

    /** Requests (a SplashRequest starts the load); each runs in its own coroutine. */
    val requests = MutableSharedFlow<AppOpenAdRequest>(extraBufferCapacity = 8)

    companion object {
        private const val retryCount = 0

        internal suspend fun ensureLoaded(helper: AppOpenAdHelper) {
            if (helper.canShow()) {
                // Kept as loadJob so AdEventListener can cancel the load's pending timeout once
                // the ad loads or the flow moves on.
                helper.loadJob = helper.lifecycleOwner5.lifecycleScope.launch { helper.loadAdCoroutine() }
            } else {
                delay(helper.config5.delayMillis)
                helper.dispatcher.dispatch(ActionInvoker(9))
            }
        }

        private fun handleState(helper: AppOpenAdHelper, state: AdState) {
            if (state is ShowedState) {
                if (helper.loadedAd != null) {
                    helper.lifecycleOwner5.lifecycleScope.launch { helper.showAdCoroutine() }
                } else {
                    Log.d(
                        "AppOpenAdHelper",
                        "showOpenAd: The open ad splash wasn't ready yet."
                    )
                    helper.dispatcher.dispatch(ActionInvoker(8))
                }
            }
        }
    }

    init {
        // StateFlow hands its current value to each new collector, so handleState also sees this
        // initial None or Fail, which it ignores.
        adState = MutableStateFlow(if (this.canShow()) NoneState else FailState)
        requests.onEach { request ->
            lifecycleOwner.lifecycleScope.launch { requestAdCoroutine(request) }
        }.launchIn(lifecycleOwner.lifecycleScope)
        adState.onEach { Log.d("AppOpenAdHelper", "adState: $it") }.launchIn(lifecycleOwner.lifecycleScope)
        adState.onEach { handleState(this, it) }.launchIn(lifecycleOwner.lifecycleScope)
    }
}
