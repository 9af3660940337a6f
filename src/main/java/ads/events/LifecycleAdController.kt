/*
 * Wraps a FullScreenAdListener so that every event except onAdRequested is delivered later. Each
 * handler launches a coroutine in the owner's lifecycleScope that runs a helper built from
 * behaviour and readyTimeout. For example, DelayedAdShow waits through CoroutineDelayUtils.delay,
 * then calls adListener.onAdLoaded and dispatches to callback. lifecycleScope is cancelled when
 * the owner is destroyed, so a pending notification is dropped then. Handlers return at once, so
 * adListener may hear of an event after the caller has continued.
 */
package ads.events

import ads.callbacks.AppResumeAd
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.resume.FullScreenAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.launch

class LifecycleAdController(
    private val lifecycleOwner: LifecycleOwner,
    private val behaviour: Long,
    private val readyTimeout: Long,
    private val adListener: FullScreenAdListener,
    private val callback: EventBroadcaster
) : FullScreenAdListener {
    /**
     * onNextAction maps to DelayedAppOpenLoad, which invokes AdEventCallback with 4 after the
     * wait.
     */
    override fun onNextAction() {
        lifecycleOwner.lifecycleScope.launch {
            DelayedAppOpenLoad(behaviour, readyTimeout, adListener, callback).run()
        }

    }

    override fun onAdClicked() {
        lifecycleOwner.lifecycleScope.launch {
            DelayedFullScreenDispatch(behaviour, readyTimeout, adListener, callback).run()
        }
    }

    override fun onAdLoaded(result: AppResumeAd) {
        lifecycleOwner.lifecycleScope.launch {
            DelayedAdShow(behaviour, readyTimeout, adListener, result, callback).run()
        }

    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        lifecycleOwner.lifecycleScope.launch {
            DelayedLoadErrorDispatch(behaviour, readyTimeout, adListener, error, callback).run()
        }
    }

    override fun onAdClose() {
        lifecycleOwner.lifecycleScope.launch {
            DelayedRewardedDispatch(behaviour, readyTimeout, adListener, callback).run()
        }

    }

    override fun onAdFailedToShow(error: AdError) {
        lifecycleOwner.lifecycleScope.launch {
            DelayedAdErrorDispatch(behaviour, readyTimeout, adListener, error, callback).run()
        }

    }

    override fun onAdImpression() {
        lifecycleOwner.lifecycleScope.launch {
            DelayedAdLoad(behaviour, readyTimeout, adListener, callback).run()
        }

    }

    /**
     * Forwarded at once, with no delay and no broadcast.
     */
    override fun onAdRequested() {
        adListener.onAdRequested()
    }

    override fun onAdShowed() {
        lifecycleOwner.lifecycleScope.launch {
            DelayedAdReload(behaviour, readyTimeout, adListener, callback).run()
        }
    }
}
