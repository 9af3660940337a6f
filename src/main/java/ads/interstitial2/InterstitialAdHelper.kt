/*
 * Drives one interstitial ad for a screen, from load through show to the screen's next step.
 * loadInterstitialAd asks EzAdManager for an ad, and the mode-0 InterstitialAdListener reports
 * back by storing loadedAd and pushing LoadedState or FailState into stateFlow. showInterstitialAd
 * then hands loadedAd to EzAdManager, and once the ad finishes, the listener calls onNextAction. A
 * load must succeed before show is called, and onNextAction must be set before show so that the
 * right step runs.
 */
package ads.interstitial2

import ads.callbacks.AdController
import ads.callbacks.AppInterstitialAd
import ads.events.AppOpenEventForwarder
import ads.events.EventBroadcaster
import ads.events.EzAdManager
import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

public class InterstitialAdHelper(
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    internal val adConfig: InterstitialConfig
) : AdController(activity, lifecycleOwner, adConfig) {

    public var loadedAd: AppInterstitialAd? = null
    /**
     * One broadcaster is passed to every forwarder this helper creates, so load and show events
     * reach the same instance.
     */
    val requestBuilder: EventBroadcaster = EventBroadcaster()
    /**
     * Starts as ReadyState when isAdAllowed() would be true and as FailState otherwise, so a
     * screen with ads off begins failed without any load.
     */
    internal val stateFlow: MutableStateFlow<FlowState> = MutableStateFlow(if (canShow()) ReadyState else FailState)

    /** The screen's next step once the ad closes or fails; each show request sets it. */
    var onNextAction: () -> Unit = {}

    /**
     * Logs each state while the owner lives; a StateFlow collector may skip values that change
     * faster than it runs.
     */
    init {
        stateFlow.onEach { state ->
            Log.d("InterstitialAdHelper", "state: $state")
        }.launchIn(lifecycleOwner.lifecycleScope)
    }

    /**
     * Emits LoadingState before sending the request so that observers see it first; the coroutine
     * is cancelled along with the owner's lifecycleScope.
     */
    public fun loadInterstitialAd() {
        lifecycleOwner.lifecycleScope.launch {
            stateFlow.emit(LoadingState)
            log("loadInterstitialAd")
            EzAdManager.get().loadInterstitialAd(
                activity,
                adConfig.idAd,
                AppOpenEventForwarder(InterstitialAdListener(this@InterstitialAdHelper, 0), requestBuilder)
            )
        }
    }

    /**
     * Precondition: a load has already succeeded, because loadedAd!! throws NullPointerException
     * while loadedAd is still null.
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

    /** Ads may be requested and shown here: consent, the ads flag and a live activity. */
    fun isAdAllowed(): Boolean = canShow()

    /** True once a load or show has been asked for. */
    val adRequested get() = canceled

    val lifecycleOwner2 get() = lifecycleOwner

    public companion object
}
