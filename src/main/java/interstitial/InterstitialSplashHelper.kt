/*
 * Runs a splash interstitial through a state flow. SplashState requests on requests each get their
 * own lifecycle coroutine, and RequestAdCollector calls loadAfterDelay for them. A load sets
 * LoadingState, then waits out a timeout that decides between showing and dispatching an action.
 * Only a ShowState reaching adState leads to a show. All coroutines use the owner's
 * lifecycleScope, so they end when that lifecycle is destroyed.
 */
package interstitial

import ads.interstitial.ActionInvoker
import android.app.Activity
import android.util.Log
import ads.callbacks.AdController
import ads.callbacks.AppInterstitialAd
import ads.events.AdCallbackForwarder
import ads.events.EzAdManager as AdManager
import ads.events.AppOpenEventForwarder
import ads.events.EventBroadcaster
import ads.events.InterstitialRetryCallback
import ads.interstitial2.FailState
import ads.interstitial2.InterstitialAdListener
import ads.interstitial2.LoadingState
import ads.interstitial2.ReadyState
import ads.interstitial2.ShowState
import ads.interstitial2.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InterstitialSplashHelper(activity: Activity, lifecycleOwner: LifecycleOwner, config: InterstitialAdConfig) : AdController(activity, lifecycleOwner, config) {
    /**
     * Never assigned in this class; a null value means there is nothing to show, both at timeout
     * and when a ShowState arrives.
     */
    var loadedAd: AppInterstitialAd? = null
    /**
     * Holds the load-and-timeout coroutine, which cancels itself once a loaded ad is handed off.
     */
    var loadJob: Job? = null
    var isLoading = false
    var useHighFloor = false
    private val splashConfig = config

    /** The splash's listeners (the screen adds its own) hear every ad event. */
    val actionRunner = EventBroadcaster()

    /** Requests (a SplashState starts the load); each runs in its own coroutine. */
    val requests = MutableSharedFlow<State>(extraBufferCapacity = 8)
    /**
     * Reset at the start of each load and passed to the callback forwarder with retryDelayMillis.
     */
    private var lastLoadTime = System.currentTimeMillis()
    private val attemptCount = AtomicInteger(0)

    /**
     * Starts as ReadyState or FailState depending on canShow(); as a StateFlow it keeps only the
     * latest value and drops an equal re-emission.
     */
    internal val adState = MutableStateFlow<State>(if (canShow()) ReadyState else FailState)

    /**
     * Replaced by each SplashState's next action and packed into the ShowState built at timeout.
     */
    var onAdDismissed: () -> Unit = {}

    init {
        // A coroutine per request lets a request waiting out retryDelayMillis leave later requests
        // unblocked.
        requests.onEach { request ->
            lifecycleOwner.lifecycleScope.launch(block = RequestAdCollector(this@InterstitialSplashHelper, request))
        }.launchIn(lifecycleOwner.lifecycleScope)

        adState.onEach { }.launchIn(lifecycleOwner.lifecycleScope)

        adState.onEach { showInterstitialIfReady(it) }.launchIn(lifecycleOwner.lifecycleScope)

    }

    internal suspend fun loadAfterDelay(){
        // When showing isn't allowed, no load starts; after retryDelayMillis (3 000 ms by
        // default), ActionInvoker(6) goes to the listeners.
        if (!canShow()) {
            delay(splashConfig.retryDelayMillis)
            actionRunner.dispatch(ActionInvoker(6))

            return
        }

        // Bắt đầu load quảng cáo
        loadJob = lifecycleOwner.lifecycleScope.launch {
            lastLoadTime = System.currentTimeMillis()

            adState.update { LoadingState }
            if (useHighFloor){
                Log.d(TAG, "loadInterstitialSplash: Hf")
                AdManager.instance.run {
                    val forwarder = AdCallbackForwarder(
                        lifecycleOwner, lastLoadTime, splashConfig.retryDelayMillis,
                        InterstitialAdListener(this@InterstitialSplashHelper, 1),
                        actionRunner
                    )
                    // Loads highFloorId directly, with a retry callback that also receives the
                    // regular idAd.
                    InterstitialAd.load(
                        activity,
                        splashConfig.highFloorId,
                        AdManager.buildAdRequest(null),
                        InterstitialRetryCallback(forwarder, this, activity, splashConfig.idAd)
                    )
                }
            }else{
                Log.d(TAG, "loadInterstitialSplash: ")
                AdManager.instance.loadInterstitialAd(
                    activity,
                    splashConfig.idAd,
                    AdCallbackForwarder(
                        lifecycleOwner, lastLoadTime, splashConfig.retryDelayMillis,
                        InterstitialAdListener(this@InterstitialSplashHelper, 1),
                        actionRunner
                    )
                )
            }
            // Quản lý timeout nếu quảng cáo không tải được
            delay(splashConfig.timeoutMillis)

            Log.d(TAG, "loadInterstitialAd: timeout")
            // This check runs timeoutMillis (30 000 ms by default) after the load starts. If an ad
            // is present, the ShowState is emitted from a separate coroutine, so cancelling
            // loadJob next doesn't stop it.
            when {
                loadedAd != null -> {
                    lifecycleOwner.lifecycleScope.launch(block = FailedStateCollector(this@InterstitialSplashHelper))
                    loadJob?.cancel()
                }

                else -> {
                    actionRunner.dispatch(ActionInvoker(7))
                }
            }
        }
    }

    /**
     * Acts only on ShowState: it shows loadedAd through forwarders that report to actionRunner, or
     * dispatches ActionInvoker(5) if no ad is loaded.
     */
    private fun showInterstitialIfReady(state: State){
        if (state !is ShowState)return

        if (loadedAd != null) {
            lifecycleOwner.lifecycleScope.launch {
                AdManager.instance.showInterstitialAd(
                    activity, loadedAd!!,
                    AppOpenEventForwarder(
                        InterstitialAdListener(this@InterstitialSplashHelper, 1),
                        actionRunner
                    )
                )
            }
        } else {
            Log.d(TAG, "showInterstitialAd: The interstitial ad splash wasn't ready yet.")
            actionRunner.dispatch(ActionInvoker(5))
        }
    }

    companion object {
        private const val TAG = "InterstitialAdSplashHelper"
    }

}
