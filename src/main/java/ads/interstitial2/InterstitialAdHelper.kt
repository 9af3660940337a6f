package ads.interstitial2

import ads.callbacks.AdController
import ads.callbacks.AppInterstitialAd
import ads.events.AppOpenEventForwarder
import ads.events.EventBroadcaster
import ads.events.EzAdManager
import ads.log.LogTextHelper
import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

public class InterstitialAdHelper(
    internal val activity: Activity,
    internal val lifecycleOwner: LifecycleOwner,
    internal val config: InterstitialConfig
) : AdController(activity, lifecycleOwner, config) {

    public var loadedAd: AppInterstitialAd? = null
    internal val requestBuilder: EventBroadcaster = EventBroadcaster()
    /**
     * Starts as FailState when canShow is false, so observers see failure before any load.
     */
    internal val stateFlow: MutableStateFlow<FlowState> = MutableStateFlow(if (canShow) IdleState else FailState)

    init {
        LogTextHelper.getInstance()
    }

    /**
     * Unchecked cast holds because DispatchFunction(0) returns Unit and takes no arguments.
     */
    @Suppress("UNCHECKED_CAST")
    internal var onNextAction: () -> Unit = DispatchFunction(0) as () -> Unit

    /**
     * Logs every state change for as long as the owner's lifecycleScope lives.
     */
    init {
        stateFlow.onEach { state ->
            Log.d("InterstitialAdHelper", "state: $state")
        }.launchIn(lifecycleOwner.lifecycleScope)
    }

    public fun loadInterstitialAd() {
        lifecycleOwner.lifecycleScope.launch {
            // LoadingState is emitted before the request, so later callback states replace it.
            stateFlow.emit(LoadingState)
            log("loadInterstitialAd")
            EzAdManager.get().loadInterstitialAd(
                activity,
                config.idAd,
                AppOpenEventForwarder(InterstitialAdListener(this@InterstitialAdHelper, 0), requestBuilder)
            )
        }
    }

    /**
     * loadedAd!! throws unless onAdLoaded has already stored an ad.
     */
    public fun showInterstitialAd() {
        lifecycleOwner.lifecycleScope.launch {
            stateFlow.emit(AppOpenLoadedAction)
            EzAdManager.get().showInterstitialAd(
                activity,
                loadedAd!!,
                AppOpenEventForwarder(InterstitialAdListener(this@InterstitialAdHelper, 0), requestBuilder)
            )
        }
    }

    public companion object
}
