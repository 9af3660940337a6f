/*
 * Turns each ad callback into a coroutine on the owner's lifecycle scope, which hands the event to
 * a suspend helper together with the two timing values, the wrapped listener and the broadcaster.
 * The helper then both calls the listener and broadcasts the event. Because each event is launched
 * on its own, the caller returns at once, and events still waiting when the lifecycle is destroyed
 * are cancelled with the scope.
 */
package ads.events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads.callbacks.AppInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import ads.interstitial2.AdCallback
import ads.interstitial2.InterstitialAdListener
import kotlinx.coroutines.launch

/**
 * Forwards every ad callback to [listener] through [callback], each one launched
 * on the lifecycle scope of [lifecycleOwner].
 */
class AdCallbackForwarder(
    private val lifecycleOwner: LifecycleOwner,
    private val delayMillis: Long,
    private val periodMillis: Long,
    listener: InterstitialAdListener,
    private val callback: EventBroadcaster,
) : AdCallback {
    /**
     * Held as AdCallback so it can be passed straight to the helpers, which take that type.
     */
    private val listener: AdCallback = listener

    override fun onNextAction() {
        lifecycleOwner.lifecycleScope.launch {
            // Every override follows this shape: the helper gets delay, period and listener first,
            // then any event data, and the broadcaster last.
            adLoad(
                delayMillis, periodMillis, listener, this@AdCallbackForwarder.callback
            )
        }
    }

    override fun onInterstitialShow() {
        lifecycleOwner.lifecycleScope.launch {
            adLoadRetry(
                delayMillis, periodMillis, listener, callback
            )
        }
    }

    override fun onAdClicked() {
        lifecycleOwner.lifecycleScope.launch {
            interstitialDelay(
                delayMillis, periodMillis, listener, callback
            )
        }
    }

    override fun onAdLoaded(ad: AppInterstitialAd) {
        lifecycleOwner.lifecycleScope.launch {
            // The coroutine captures the loaded ad and passes it unchanged to both the listener
            // and the broadcaster.
            adLoaded(
                delayMillis, periodMillis, listener, ad, callback
            )
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        lifecycleOwner.lifecycleScope.launch {
            adLoadFailed(
                delayMillis, periodMillis, listener, loadAdError, callback
            )
        }
    }

    override fun onAdClose() {
        lifecycleOwner.lifecycleScope.launch {
            adCloseDelay(
                delayMillis, periodMillis, listener, callback
            )
        }
    }

    override fun onAdFailedToShow(adError: AdError) {
        lifecycleOwner.lifecycleScope.launch {
            adShowFailed(
                delayMillis, periodMillis, listener, adError, callback
            )
        }
    }

    override fun onAdImpression() {
        lifecycleOwner.lifecycleScope.launch {
            adImpression(
                delayMillis, periodMillis, listener, callback
            )
        }
    }
}
