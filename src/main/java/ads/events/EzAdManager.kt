package ads.events

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import java.util.concurrent.atomic.AtomicBoolean

import ads.interstitial2.AdCallback
import ads.callbacks.AppInterstitialAd
import app.nativead.NativeAdCallback
import app.ads.resume.ResumeAdConfig
import app.ads.resume.ResumeAdHelper
import runnables.ShowAdRunnable
import adconfig.AdConfig
import app.permission.LoadingDialog
import ads.callbacks.AppNativeAd
import ads.formats.AdFormat
import ads.interstitial2.AdCallback as ShowAdCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.OnPaidEventListener
import com.facebook.shimmer.ShimmerFrameLayout
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.nativead.NativeAdRequest
import shake.capture.AdValueTracker

import net.premiumads.sdk.admob.PremiumBannerAd
import net.premiumads.sdk.admob.PremiumInterstitialAd

/**
 * Initializes the ad network, loads interstitial and native ads and shows interstitial ads.
 */
class EzAdManager private constructor() {

    /**
     * Not read by any of the methods below.
     */
    private val enabled = true
    /**
     * getAndSet makes the set-up body run at most once, even when called from several threads at
     * the same time.
     */
    private val initialized = AtomicBoolean(false)
    var application: Application? = null
    var adConfig: AdConfig? = null
    private var loadingDialog: LoadingDialog? = null


    fun initAdNetwork2() {
        // Initialize the network only once.
        if (initialized.getAndSet(true)) {
            return
        }
        // Both must have been set by init() first.
        val app = application
        // Copied into local vals so the null check below can smart-cast them. The mutable
        // properties can't be smart-cast.
        val adConfig = adConfig
        if (app == null || adConfig == null) {
            Log.e("EzAds", "Please call init() before initAdNetwork()")
            return
        }
        Log.d("EzAds", "initAdNetwork:")
        // AdapterStatusLogger receives the initialization-complete callback.
        MobileAds.initialize(app, AdapterStatusLogger())
        val configBuilder = RequestConfiguration.Builder()
        // The test device IDs apply to every request built after this point.
        MobileAds.setRequestConfiguration(configBuilder.setTestDeviceIds(adConfig.testDeviceIds ?: emptyList()).build())
        // With no resume ad ID, an empty ID is passed with the second flag false. A null list
        // becomes empty.
        ResumeAdHelper.getInstance().init(
            app,
            ResumeAdConfig(
                adConfig.adUnitId ?: "",
                !adConfig.adUnitId.isNullOrEmpty(),
                false,
                adConfig.excludedActivities ?: emptyList()
            )
        )
    }

    /**
     * Load the Interstitial Ad
     * @param activity the current activity
     * @param idAd the ID of the Interstitial Ad
     * @param callback the callback of the Interstitial Ad
     */
    internal fun loadInterstitialAd(
        activity: Activity, idAd: String, callback: AdCallback?
    ) {
        // AdListenerImpl turns the SDK load result into calls on callback.
        val interstitialAdLoadCallback = AdListenerImpl(callback)
        // A null gravity means the request carries no collapsible extra.
        InterstitialAd.load(
            activity, idAd, buildAdRequest(null), interstitialAdLoadCallback,
        )
    }

    /**
     * Load a native ad, with its video starting muted
     * @param context Context
     * @param id Id of the native ad
     * @param callback the callback of the native ad
     */
    internal fun loadNativeAd(context: Context, id: String, callback: NativeAdCallback) {
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions)
        // The loaded ad goes to the callback with a paid listener attached; clicks, failures and
        // impressions go through AdListenerForwarder to the same callback.
        AdLoader.Builder(context, id).forNativeAd { nativeAd ->
            callback.onAdLoaded(AppNativeAd(nativeAd))
            nativeAd.setOnPaidEventListener(OnPaidEventListener { value ->
                AdValueTracker.trackAdValue(value, nativeAd.responseInfo?.mediationAdapterClassName.toString(), AdFormat.NATIVE)
            })
        }
            .withAdListener(AdListenerForwarder(callback)).withNativeAdOptions(adOptions.build())
            .build()
            .loadAd(buildAdRequest(null))
    }

    /**
     * Shows a loaded native ad in its slot: the layout the request names (its root is a
     * NativeAdView) replaces the slot's content, and the shimmer placeholder stops and hides.
     */
    fun renderNativeAd(
        appNativeAd: AppNativeAd,
        config: NativeAdRequest,
        nativeView: FrameLayout,
        shimmerView: ShimmerFrameLayout,
        context: Context
    ) {
        val adView = LayoutInflater.from(context).inflate(config.cacheSize, nativeView, false) as NativeAdView
        adView.setNativeAd(appNativeAd.nativeAd)
        nativeView.removeAllViews()
        nativeView.addView(adView)
        shimmerView.stopShimmer()
        shimmerView.visibility = android.view.View.GONE
    }

    /**
     * Show the Interstitial Ad
     * @param activity the current activity
     * @param appInterstitialAd the Interstitial Ad
     * @param callback the callback of the Interstitial Ad
     */
    internal fun showInterstitialAd(
        activity: Activity,
        appInterstitialAd: AppInterstitialAd,
        callback: ShowAdCallback
    ) {
        // Null means no ad has loaded yet. Any loading dialog is closed before onNotReady, so it
        // isn't left on screen.
        val mInterstitialAd = appInterstitialAd.loadedInterstitialAd
        if (mInterstitialAd == null) {
            Log.e("EzAds", "showInterstitialAd: The interstitial ad wasn't ready yet.")
            dismissLoadingDialog()
            callback.onNextAction()
            return
        }
        // Set before the foreground check, so it is attached even when the ad is not shown.
        mInterstitialAd.fullScreenContentCallback =
            FullScreenCallback(this, callback, appInterstitialAd)

        // Only show while the app process is in the foreground.
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            showLoadingDialog(activity)
            // The loading dialog stays up for about 800 ms before ShowAdRunnable runs on the
            // activity's main thread.
            Handler(activity.mainLooper).postDelayed(
                ShowAdRunnable(
                    this,
                    callback,
                    activity,
                    mInterstitialAd,
                    14
                ), 800L
            )
        } else {
            Log.d("EzAds", "showInterstitialAd: Show fail in background")
            // The next step runs as on any failed show, then code 0 is reported. No dialog was
            // shown on this path, so there is nothing to dismiss.
            callback.onNextAction()
            callback.onAdFailedToShow(AdError(0, "Show fail in background", "AgAds"))
        }
    }

    /**
     * Only one dialog is tracked at a time: the previous one is dismissed before a new one
     * replaces it. If show() fails, runCatching absorbs the error and the new dialog stays
     * referenced.
     */
    internal fun showLoadingDialog(activity: Activity) {
        try {
            if (this@EzAdManager.loadingDialog?.isShowing == true) {
                kotlin.runCatching { this@EzAdManager.loadingDialog?.dismiss() }
            }
            val dialog = LoadingDialog(activity)
            this@EzAdManager.loadingDialog = dialog
            kotlin.runCatching {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            loadingDialog = null
        }
    }

    /**
     * The reference is kept after a normal dismiss. It is cleared only if the outer try catches an
     * exception.
     */
    internal fun dismissLoadingDialog() {
        try {
            if (loadingDialog?.isShowing == true) {
                kotlin.runCatching { loadingDialog?.dismiss() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            loadingDialog = null
        }
    }

    companion object {
        /**
         * The collapsible extra goes to the AdMob adapter only for a non-null, non-empty gravity.
         * "npa" = "1" is always added, asking for non-personalized ads. The same Bundle is shared
         * by both Premium adapters.
         */
        @JvmStatic
        internal fun buildAdRequest(collapsibleGravity: String?): AdRequest {
            val adRequest = AdRequest.Builder()
            if (!collapsibleGravity.isNullOrEmpty()) {
                val extras = Bundle().apply { putString("collapsible", collapsibleGravity) }
                adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }
            val extras = Bundle()
            extras.putString("npa", "1")
            adRequest.addNetworkExtrasBundle(PremiumBannerAd::class.java, extras)
            adRequest.addNetworkExtrasBundle(PremiumInterstitialAd::class.java, extras)
            return adRequest.build()
        }

        /**
         * Volatile, so a write from one thread is seen by reads on other threads.
         */
        @Volatile
        private var manager: EzAdManager? = null

        @JvmStatic
        fun get(): EzAdManager = manager ?: synchronized(this) {
            manager ?: EzAdManager().also { manager = it }
        }

        @JvmStatic
        fun getInstance(): EzAdManager = get()

        @get:JvmName("instance")
        val instance: EzAdManager
            get() = get()
    }
}
