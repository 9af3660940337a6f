/*
 * Relays native ad load callbacks to one of three targets chosen by kind. Kind 0 treats target as
 * a NativeAdLoader and turns results into stateFlow values in its lifecycle scope. Kind 1 treats
 * target as an AdEntry, queuing ads and counting answers up to its limit. Any other kind forwards
 * each call to target as a NativeAdCallback, and the call is skipped when target is null. A target
 * that does not match its kind makes the cast throw ClassCastException.
 */
package app.nativead


import ads.callbacks.AppNativeAd
import android.util.Log
import androidx.lifecycle.lifecycleScope
import coroutines.AdEntry
import coroutines.AdLoadedAction
import coroutines.AllLoaded
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.launch

class AdCallbackRelay(
    private val target: Any?,
    private val kind: Int,
) : NativeAdCallback {

    override fun onAdLoaded(ad: AppNativeAd) {
        when (kind) {
            0 -> {
                val b = target as NativeAdLoader
                // The loader's canceled flag reads true while the slot is active: CreateLoad sets
                // it and cancel clears it. A result that arrives after cancel is therefore only
                // logged.
                if (b.canceled.get()) {
                    b.log("onNativeAdLoaded")
                    b.lifecycleOwner3.lifecycleScope.launch {
                        // emit suspends, so it runs in a coroutine in the owner's lifecycleScope,
                        // which does not run once that owner is destroyed.
                        LoadAdEmitter.emit(b, ad)
                    }
                } else {
                    b.logCancelled("onNativeAdLoaded")
                }
            }
            1 -> {
                val b = target as AdEntry
                val count = b.counter.get()
                val limit = b.limit
                // Say limit is 3 and counter is 2: the ad is queued, counter becomes 3 and
                // AllLoaded fires. An ad that arrives at counter 3 is still queued. Once counter
                // passes the limit, further ads are dropped.
                if (count <= limit.get()) {
                    b.queue.addLast(ad)
                    b.trim()
                    b.onEvent(AdLoadedAction(ad))
                    val next = b.counter.incrementAndGet()
                    if (next == limit.get()) {
                        b.onEvent(AllLoaded)
                        b.loading.set(false)
                    }
                }
            }
            else -> {
                (target as NativeAdCallback?)?.onAdLoaded(ad)
            }
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (kind) {
            0 -> {
                Log.e("NativeAdHelper", "onAdFailedToLoad : " + loadAdError.message)
                val b = target as NativeAdLoader
                if (b.canceled.get()) {
                    // Fail is emitted only while loadedAd is null, so a slot that already holds an
                    // ad keeps it after a later failed load.
                    if (b.loadedAd == null) {
                        b.lifecycleOwner3.lifecycleScope.launch {
                            FailEmitter.emit(b)
                        }
                    }
                    b.log("onAdFailedToLoad")
                } else {
                    b.logCancelled("onAdFailedToLoad")
                }
            }
            1 -> {
                val b = target as AdEntry
                // A failure still counts as an answer, so AllLoaded fires even when the last
                // outstanding request fails. Failures that arrive after counter passes the limit
                // are ignored.
                if (b.counter.get() > b.limit.get()) return
                val next = b.counter.incrementAndGet()
                if (next == b.limit.get()) {
                    b.onEvent(AllLoaded)
                    b.loading.set(false)
                }
            }
            else -> (target as NativeAdCallback?)?.onAdFailedToLoad(loadAdError)
        }
    }

    override fun onAdClicked() {
        when (kind) {
            0 -> (target as NativeAdLoader).log("onAdClick")
            // Clicks and impressions are not passed on to an AdEntry.
            1 -> Unit
            else -> {
                val b = target as NativeAdCallback?
                b?.onAdClicked()
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            0 -> Log.v("NativeAdHelper", "onAdImpression:")
            1 -> Unit
            else -> {
                val b = target as NativeAdCallback?
                b?.onAdImpression()
            }
        }
    }

    private fun noopFirst() {}

    private fun noopSecond() {}
}
