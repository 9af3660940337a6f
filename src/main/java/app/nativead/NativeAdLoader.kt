package app.nativead

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads.callbacks.AdController
import ads.callbacks.NativeAdWrapper
import ads.callbacks.Visibility
import ads.events.EventBroadcaster
import app.adimage.AppUtils
import coroutines.AdManager
import coroutines.RetryPolicy
import com.facebook.shimmer.ShimmerFrameLayout
import gl.m0_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * Drives one native ad slot. The init block starts four collectors on lifecycle, actions and
 * state, all in the owner's lifecycle scope.
 */
class NativeAdLoader(
    private val activity3: Activity,
    val lifecycleOwner3: LifecycleOwner,
    private val config3: AdRequest2,
) : AdController(activity3, lifecycleOwner3, config3) {

    private var shimmerLayout: ShimmerFrameLayout? = null
    private var nativeContainer: FrameLayout? = null
    var loadedAd: NativeAdWrapper? = null
    var loadPending = false
    var useAltFlow = false

    val adCache = EventBroadcaster()

    val repository = AdManager.instance()

    /**
     * The state starts as Fail when canShow() is false at construction.
     */
    val stateFlow = MutableStateFlow<AdState>(
        if (canShow()) NoAdState else Fail,
    )
    val requestCounter = AtomicInteger(initialCount)

    private val scope = m0_2
        .g(null, adCache)
    var visibility = Visibility.GONE

    val retryPolicy = RetryPolicy()

    init {
        AppUtils.launchWithLifecycle(
            lifecycleState.onEach(LifecycleObserverCoroutine(this@NativeAdLoader)),
            lifecycleOwner3.lifecycleScope,
        )
        val actionsFlow = AppUtils.buildChannelFlow(lifecycleState)
        AppUtils.launchWithLifecycle(
            actionsFlow.onEach(AdStateObserverCoroutine(this@NativeAdLoader)),
            lifecycleOwner3.lifecycleScope,
        )
        AppUtils.launchWithLifecycle(
            stateFlow.onEach(LoadFlowCoroutine(this@NativeAdLoader)),
            lifecycleOwner3.lifecycleScope,
        )
        AppUtils.launchWithLifecycle(
            stateFlow.onEach(AdRenderCoroutine(this@NativeAdLoader)),
            lifecycleOwner3.lifecycleScope,
        )
    }

    internal fun cancel2() {
        log(tag = "cancel() called")
        // Only flips canceled from true to false; a false value stays false. loadedAd is cleared
        // before pending work is aborted.
        canceled.compareAndSet(true, false)
        loadedAd = null
        lifecycleOwner3.lifecycleScope.launch {
            AbortAllPendingCoroutine(this@NativeAdLoader)
        }
    }

    /**
     * When canShow is false, the visibility field chooses between GONE and INVISIBLE.
     */
    internal fun applyVisibility(view: View, canShow: Boolean) {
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
            // Retries compareAndSet until the state becomes LoadingAdState, whatever the previous
            // value was.
            do {
                val currentState = stateFlow.value
                if (!stateFlow.compareAndSet(currentState, LoadingAdState)) {
                    continue
                }
                break
            } while (true)
            // Loading starts only once the state is LoadingAdState.
            lifecycleOwner3.lifecycleScope.launch {
                StartLoadCoroutine(this@NativeAdLoader, activity)
            }
        }
    }

    internal fun emitUiState(param: UiState) {
        lifecycleOwner3.lifecycleScope.launch {
            UiStateEmitter(this@NativeAdLoader, param)
        }
    }

    /**
     * Remembers the container that shows the native ad and hides it while
     * no ad may be shown.
     */
    fun attachNativeContainer(nativeContentView: FrameLayout) {
        // runCatching swallows any exception, so attaching never throws.
        runCatching {
            nativeContainer = nativeContentView
            val currentState = lifecycleOwner3.lifecycle.currentState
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
            // A pending load is resumed by polling, and useAltFlow selects the high-floor variant;
            // otherwise a fresh load starts.
            if (!fragment.canShow()) return
            if (fragment.loadPending) {
                if (fragment.useAltFlow) {
                    fragment.lifecycleOwner3.lifecycleScope.launch { PollHighFloorAdCoroutine(fragment, activity) }
                } else {
                    fragment.lifecycleOwner3.lifecycleScope.launch { PollAdCoroutine(fragment, activity) }
                }
            } else {
                fragment.startLoad(activity)
            }
        }
    }
}
