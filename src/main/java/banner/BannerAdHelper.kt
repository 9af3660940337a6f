/*
 * Runs one banner slot through stateFlow. requestAd(LoadState) builds an adaptive AdView whose
 * load callbacks reach BannerListener via BannerViewListener and BannerEventForwarder and come
 * back as LoadedState or FailState, while requestAd(ShowState) emits LoadedState directly.
 * Coroutines started in init set container and shimmer visibility, keep and place each loaded ad,
 * and may cancel on resume. The canceled flag is set by each request and cleared by cancel, and
 * load results count only while it is set. bindBanner supplies the views; before that, changes
 * only update state.
 */
package banner

import ads.callbacks.AdController
import ads.callbacks.AppBannerAd
import ads.events.EzAdManager as AdRequestManager
import utils.CoroutineDelayUtils
import ads.events.BannerEventForwarder
import ads.events.BannerViewListener
import ads.events.EventBroadcaster
import android.app.Activity
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.eztg.all.translator.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * Quản lý việc tải và hiển thị quảng cáo Banner.
 */
class BannerAdHelper(
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    val adConfig: AdConfig
) : AdController(activity, lifecycleOwner, adConfig) {

    var bannerContainer: FrameLayout? = null
    var shimmerContainer: ShimmerFrameLayout? = null

    val adFactory = EventBroadcaster()
    /**
     * NoneState when showing is allowed, else FailState, which hides the slot while no ad is kept.
     */
    val stateFlow = MutableStateFlow<BannerLoadState>(if (canShow()) NoneState else FailState)

    /**
     * Set only by the LoadedState collector and cleared by cancel; while non-null, Fail and Cancel
     * keep the slot visible and Loading shows no shimmer.
     */
    var loadedAd: AppBannerAd? = null

    val requestCount = AtomicInteger(0)

    /**
     * Collectors live in lifecycleScope and stop with the owner. LoadedState neither hides nor
     * shimmers, so visibility comes out the same whether it runs before or after loadedAd is
     * stored.
     */
    init {
        lifecycleState.onEach {
            collectLifecycleState(it)
        }.launchIn(lifecycleOwner.lifecycleScope)

        stateFlow.onEach {
            collectStateFlow(it)
        }.launchIn(lifecycleOwner.lifecycleScope)

        stateFlow.onEach {
            collectLoadedState(it)
        }.launchIn(lifecycleOwner.lifecycleScope)
    }

    fun requestAd(state: BannerState) {
        lifecycleOwner.lifecycleScope.launch {
            // Nothing is requested when showing is not allowed; if the activity is also inactive
            // and no ad is kept, the helper cancels.
            if (!canShow()) {
                if (!CoroutineDelayUtils.isActivityActive(activity) && loadedAd == null) {
                    cancel()
                }
                return@launch
            }
            log("requestAd(${state::class.java.simpleName})")

            when (state) {
                is LoadState -> {
                    canceled.compareAndSet(false, true)
                    if (canShow()) {
                        stateFlow.update { LoadingState }

                        val adId: String = adConfig.idAd
                        val fallbackAdId: String? = adConfig.fallbackAdId
                        // A fresh listener chain per load: the AdView reports to
                        // BannerViewListener, which forwards to a BannerEventForwarder built with
                        // this BannerListener and adFactory.
                        val bannerAdListener = BannerListener(this@BannerAdHelper)
                        val bannerListener: BannerAdListener =
                            BannerEventForwarder(bannerAdListener, adFactory)

                        // A failure while building or loading the view is only printed, and the
                        // flow stays at LoadingState.
                        try {
                            val adView = AdView(activity)
                            adView.adUnitId = adId
                            val display = activity.windowManager.defaultDisplay
                            val outMetrics = DisplayMetrics()
                            display.getMetrics(outMetrics)

                            val density = outMetrics.density

                            // Screen width in dp, truncated: 1080 px at density 2.75 is 392.7, so
                            // 392.
                            val adWidth = (outMetrics.widthPixels / density).toInt()
                            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                                activity,
                                adWidth
                            )
                            adView.setAdSize(adSize)
                            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                            adView.adListener = BannerViewListener(bannerListener, adView)
                            if (fallbackAdId.isNullOrEmpty()) {
                                adView.loadAd(AdRequestManager.buildAdRequest(null))
                            } else {
                                adView.loadAd(AdRequestManager.buildAdRequest(fallbackAdId))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                is ShowState -> {
                    canceled.compareAndSet(false, true)
                    stateFlow.emit(LoadedState(state.appBannerAd))
                }
            }
        }
    }

    /**
     * With the flag cleared, later load callbacks for this request log as cancelled and change no
     * state.
     */
    fun cancel() {
        log("cancel() called")
        canceled.compareAndSet(true, false)
        // Cleared before CancelState goes out, so the visibility collector sees no ad and hides
        // slot and shimmer.
        loadedAd = null
        lifecycleOwner.lifecycleScope.launch { stateFlow.emit(CancelState) }
    }

    fun bindBanner(bannerView: FrameLayout) {
        try {
            this.bannerContainer = bannerView
            this.shimmerContainer = bannerView.findViewById(R.id.shimmerContainerBanner)
            if (lifecycleOwner.lifecycle.currentState in Lifecycle.State.CREATED..Lifecycle.State.RESUMED) {
                if (!canShow()) {
                    bannerView.visibility = View.GONE
                    shimmerContainer?.visibility = View.GONE
                }
                // A kept ad is placed here because the LoadedState collector already ran while
                // bannerContainer was null, and StateFlow does not deliver the same state again.
                val ad = loadedAd
                if (canShow() && ad != null) {
                    addAdView(bannerView, ad)
                }
            }
        } catch (ignored: Throwable) {
        }
    }

    fun addAdView(bannerContentView: FrameLayout, appBannerAd: AppBannerAd) {
        // Already a child: rebuilding is skipped, so repeated binds or emissions of this ad leave
        // the layout alone.
        if (bannerContentView.indexOfChild(appBannerAd.adView) != -1) {
            log("bannerView has contains adView")
            return
        }
        bannerContentView.setBackgroundColor(Color.WHITE)
        // divider line below the ad
        val topView = View(bannerContentView.context)

        // spacer added before the ad
        val bottomView = View(bannerContentView.context)

        topView.setBackgroundColor(-0x1e1e1f)
        // Zero if not laid out yet; the zero-width spacer keeps a wrap_content FrameLayout at
        // least this tall, e.g. 150 px, while a shorter ad sits at the bottom.
        val topBottomSize = bannerContentView.height

        if (!adConfig.fallbackAdId.isNullOrEmpty()) {
            val childCount = bannerContentView.childCount
            for (i in 0 until childCount) {
                val childView = bannerContentView.getChildAt(i)
                if (childView is AdView) {
                    childView.destroy()
                    childView.visibility = View.GONE
                    bannerContentView.removeView(childView)
                    break
                }
            }
        }
        val dp1_bannerContentView =
            bannerContentView.context.resources.getDimensionPixelOffset(R.dimen._1sdp)
        // Every child goes, including whatever held the shimmer view; the new drawing order is
        // spacer, ad, divider.
        bannerContentView.removeAllViews()
        bannerContentView.addView(
            /* child = */ bottomView,
            /* width = */ 0,
            /* height = */ topBottomSize
        )
        // Detached from any earlier parent first, since addView throws IllegalStateException for a
        // view that already has one.
        appBannerAd.adView.apply {
            (parent as? ViewGroup)?.removeView(this)
            bannerContentView.addView(
                /* child = */ this,
                /* width = */ FrameLayout.LayoutParams.MATCH_PARENT,
                /* height = */ FrameLayout.LayoutParams.WRAP_CONTENT
            )
            (layoutParams as FrameLayout.LayoutParams).run {
                setMargins(0, dp1_bannerContentView, 0, 0)
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                layoutParams = this
            }
        }
        bannerContentView.addView(
            /* child = */ topView,
            /* width = */ FrameLayout.LayoutParams.MATCH_PARENT,
            /* height = */ dp1_bannerContentView
        )
    }

    /** A screen that comes back without consent or ads drops its banner. */
    private fun collectLifecycleState(event: Lifecycle.Event) {
        // isLoaded() is AdConfig.shown, so only a config with shown set is cancelled on ON_RESUME.
        if (event == Lifecycle.Event.ON_RESUME && !canRequestAds2() && adConfig.isLoaded()) cancel()
    }

    /** The slot shows unless it failed or was cancelled with nothing loaded; shimmer while loading. */
    private fun collectStateFlow(state: BannerLoadState) {
        // Example: a reload failing after an earlier LoadedState leaves loadedAd set, so hide is
        // false and the old banner stays.
        val hide = (state is FailState || state is CancelState) && loadedAd == null
        bannerContainer?.visibility = if (hide) View.GONE else View.VISIBLE
        shimmerContainer?.visibility = if (state is LoadingState && loadedAd == null) View.VISIBLE else View.GONE
    }

    /** A loaded banner is kept and put in the slot. */
    private fun collectLoadedState(state: BannerLoadState) {
        if (state !is LoadedState) return
        loadedAd = state.appBannerAd
        bannerContainer?.let { addAdView(it, state.appBannerAd) }
    }

    companion object {
        const val TAG = "BannerAdHelper"
    }

}
