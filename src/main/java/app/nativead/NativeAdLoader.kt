/*
 * Drives one native ad slot on a screen through a StateFlow of AdState values. Screen requests
 * arrive through emitUiState into a buffered actions flow. init collects that flow, the lifecycle
 * events and the state flow itself in the owner's lifecycleScope, so all handling stops when that
 * scope ends. A create or resume request either polls the cache repository or starts a fresh load
 * that sets LoadingAdState. The relay and emitters then move the state to a loaded ad or to Fail,
 * but only while the canceled flag reads true.
 */
package app.nativead

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads.callbacks.AdController
import ads.callbacks.AppNativeAd
import ads.callbacks.Visibility
import ads.events.EventBroadcaster
import coroutines.AdManager
import coroutines.RetryPolicy
import com.facebook.shimmer.ShimmerFrameLayout
import ads.events.RewardedEventForwarder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class NativeAdLoader(
    internal val activity3: Activity,
    val lifecycleOwner3: LifecycleOwner,
    internal val config3: NativeAdRequest,
) : AdController(activity3, lifecycleOwner3, config3) {

    internal var shimmerLayout: ShimmerFrameLayout? = null
    internal var nativeContainer: FrameLayout? = null
    /**
     * Cleared by cancel; a failed load emits Fail only while this is null.
     */
    var loadedAd: AppNativeAd? = null
    /**
     * When true, resumeOrLoad polls the cache instead of starting a direct load. useAltFlow picks
     * the high-floor variant of both the poll and the cache refill.
     */
    var loadPending = false
    var useAltFlow = false

    val adCache = EventBroadcaster()

    val repository = AdManager.instance()

    /**
     * A slot that may not show starts as Fail. startLoad and resumeOrLoad also return early for
     * such a slot.
     */
    val stateFlow = MutableStateFlow<AdState>(
        if (canShow()) NoAdState else Fail,
    )
    val requestCounter = AtomicInteger(initialCount)

    /** What this slot registers on its cache entry: a forwarder into [adCache]. */
    internal val scope = RewardedEventForwarder(null, adCache)

    /** The slot's own load answers here, then goes to [adCache]'s listeners. */
    internal val adCallback = RewardedEventForwarder(AdCallbackRelay(this, 0), adCache)

    /** Whether the slot loads again when its screen resumes. */
    internal val loadOnResume = AtomicBoolean(config3.isLoaded())

    /** The screen's requests: CreateLoad, ResumeLoad, Show. */
    private val actions = MutableSharedFlow<UiState>(extraBufferCapacity = 8)
    var visibility = Visibility.GONE

    val retryPolicy = RetryPolicy()

    init {
        // All four collectors run in lifecycleOwner3's lifecycleScope, so they are cancelled when
        // that owner is destroyed.
        lifecycleState.onEach { onLifecycleEvent(it, this@NativeAdLoader) }
            .launchIn(lifecycleOwner3.lifecycleScope)
        actions.onEach { onUiState(it) }.launchIn(lifecycleOwner3.lifecycleScope)
        stateFlow.onEach { log("state: $it") }.launchIn(lifecycleOwner3.lifecycleScope)
        // A StateFlow skips equal consecutive values, so setting the same state again does not
        // call onAdStateChanged a second time.
        stateFlow.onEach { onAdStateChanged(it) }.launchIn(lifecycleOwner3.lifecycleScope)
    }

    fun cancel() {
        log("cancel() called")
        // Flips canceled from true to false; onAdLoaded and onAdFailedToLoad check this flag
        // before they apply a result. It does nothing if the flag is already false.
        canceled.compareAndSet(true, false)
        loadedAd = null
        lifecycleOwner3.lifecycleScope.launch {
            awaitLoadingCoroutine(this@NativeAdLoader)
        }
    }

    internal fun applyVisibility(view: View, canShow: Boolean) {
        // Only a hidden view depends on visibility: GONE frees its layout space, while INVISIBLE
        // keeps it.
        view.visibility = if (canShow) {
            View.VISIBLE
        } else {
            when (visibility) {
                Visibility.GONE -> View.GONE
                Visibility.INVISIBLE -> View.INVISIBLE
            }
        }
    }

    internal fun startLoad(activity: Activity) {
        if (canShow()) {
            // The loop retries compareAndSet until it wins against other writers, so the state
            // ends as LoadingAdState whatever it held. If it already held LoadingAdState,
            // collectors see no new value.
            do {
                val currentState = stateFlow.value
                if (!stateFlow.compareAndSet(currentState, LoadingAdState)) {
                    continue
                }
                break
            } while (true)
            lifecycleOwner3.lifecycleScope.launch {
                loadAdCoroutine(this@NativeAdLoader, activity)
            }
        }
    }

    fun emitUiState(param: UiState) {
        // tryEmit never suspends. With no subscribed collector the request is discarded. With
        // eight requests already buffered it returns false, and that result is ignored.
        actions.tryEmit(param)
    }

    /**
     * A create request starts the slot (from the cache when it may, else a load); a resume
     * request loads again if the slot reloads on resume; Show puts a given ad in the slot.
     */
    private suspend fun onUiState(param: UiState) {
        when (param) {
            CreateLoad -> {
                // Marks the slot active before loading; ResumeLoad acts only after this has
                // happened and before cancel.
                canceled.compareAndSet(false, true)
                resumeOrLoad(this, activity3)
            }
            ResumeLoad -> if (canceled.get() && loadOnResume.get()) resumeOrLoad(this, activity3)
            is Show -> ShowAdEmitter.emit(this, param)
        }
    }

    /** After a cached ad is shown, the cache gets the next one. */
    internal fun onAdLoaded(policy: RetryPolicy) {
        if (!canRequestAds2()) return
        // The high-floor path refills with both ad ids and the cache size. The plain path passes
        // the retry policy's count as well.
        if (useAltFlow) {
            repository.loadHighFloor(activity3, config3.highFloorAdId, config3.idAd, config3.cacheSize)
        } else {
            repository.load(activity3, config3.idAd, config3.cacheSize, policy.count)
        }
    }

    /**
     * Remembers the container that shows the native ad and hides it while
     * no ad may be shown.
     */
    fun attachNativeContainer(nativeContentView: FrameLayout) {
        // runCatching swallows any exception, so a failure while attaching is silent.
        runCatching {
            nativeContainer = nativeContentView
            val currentState = lifecycleOwner3.lifecycle.currentState
            // The view is hidden only between CREATED and RESUMED. In INITIALIZED or DESTROYED,
            // and whenever canShow() is true, its visibility is left untouched.
            when (currentState) {
                in Lifecycle.State.CREATED..Lifecycle.State.RESUMED -> {
                    if (!canShow()) {
                        applyVisibility(
                            view = nativeContentView,
                            canShow = false,
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Remembers the [ShimmerFrameLayout] placeholder and hides it while
     * no ad may be shown.
     */
    fun attachShimmer(shimmerLayoutView: ShimmerFrameLayout) {
        // Same rules as attachNativeContainer: exceptions are swallowed, and the view may be
        // hidden here but is never made visible.
        runCatching {
            shimmerLayout = shimmerLayoutView
            val currentState = lifecycleOwner3.lifecycle.currentState
            when (currentState) {
                in Lifecycle.State.CREATED..Lifecycle.State.RESUMED -> {
                    if (!canShow()) {
                        applyVisibility(
                            view = shimmerLayoutView,
                            canShow = false,
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    companion object {
        internal const val initialCount = 0

        internal fun resumeOrLoad(fragment: NativeAdLoader, activity: Activity) {
            if (!fragment.canShow()) return
            // With loadPending set, the slot polls the cache, which skips startLoad and its
            // LoadingAdState update.
            if (fragment.loadPending) {
                if (fragment.useAltFlow) {
                    fragment.lifecycleOwner3.lifecycleScope.launch { pollHighFloorAdCoroutine(fragment, activity) }
                } else {
                    fragment.lifecycleOwner3.lifecycleScope.launch { fragment.pollAdCoroutine(activity) }
                }
            } else {
                fragment.startLoad(activity)
            }
        }
    }
}
