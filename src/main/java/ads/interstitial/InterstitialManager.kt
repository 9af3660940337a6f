/*
 * Loads and shows interstitial ads through one shared state: the loaded ad, a loading flag and the
 * last show time. These live in companion fields, so all instances see them. The constructor
 * builds an InterstitialAdHelper and registers AdCallbackAdapter, which writes load results back
 * into that state. preloadAd starts a load only when none is running, none is held and ads are
 * enabled. showAdThen shows the held ad when the interval has passed, then runs the caller's
 * action, or else runs the action at once, and preloads in both cases.
 */
package ads.interstitial

import ads.callbacks.AppInterstitialAd
import ads.interstitial2.AdStateHandler
import ads.interstitial2.InterstitialAdHelper
import ads.interstitial2.InterstitialConfig
import ads.interstitial2.LoadState
import ads.interstitial2.ShowState
import android.app.Activity
import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.valvivia.translateapp.App

public class InterstitialManager public constructor(
    activity: Activity,
    lifecycleOwner: LifecycleOwner
) {
    @JvmField
    public val adManager: InterstitialAdHelper

    init {
        val callbackAdapter = AdCallbackAdapter()
        // The ads-enabled flag is read once here, so later changes don't reach this config, though
        // preloadAd and showAdThen check it again.
        val builder = InterstitialConfig(
            "ca-app-pub-0000000000000000/0000000000",
            AppDatabaseHolder.from(
                    App.instance
                ).isAdsEnabled(),
            true
        )
        val adManager = InterstitialAdHelper(
            activity,
            lifecycleOwner,
            builder
        )
        // Registering the adapter is what lets load results reach loadedAd and isLoading.
        adManager.requestBuilder.addListener(callbackAdapter)
        this.adManager = adManager
    }

    public fun preloadAd() {
        // isLoading is set before the load starts and cleared only by the adapter, which prevents
        // overlapping loads.
        if (!isLoading) {
            if (loadedAd?.loadedInterstitialAd == null &&
                AppDatabaseHolder.from(
                    App.instance
                ).isAdsEnabled()
            ) {
                isLoading = true
                val adManager = this.adManager
                val replay =
                    LoadState
                // The load runs in the lifecycle owner's coroutine scope and is cancelled when
                // that lifecycle is destroyed.
                adManager.lifecycleOwner2.lifecycleScope.launch(
                    block = AdStateHandler(adManager, replay, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    public fun showAdThen(
        shouldShow: Boolean,
        onNext: () -> Any?
    ) {
        val loadedAd = loadedAd
        // lastShownTime starts at 0, so the first check passes; after a show at time T with the
        // default of 30, ads are allowed again from T + 30000 ms.
        val interAllowed = System.currentTimeMillis() -
                lastShownTime >= (AppDatabaseHolder.from(
            App.instance
        ).preferences as SharedPreferences)
            .getLong("KEY_INTERVAL_INTER", 30L) *
                1000L
        // A true shouldShow skips the ad entirely and just runs onNext.
        if (interAllowed &&
            loadedAd?.loadedInterstitialAd != null &&
            AppDatabaseHolder.from(
                    App.instance
                ).isAdsEnabled() &&
            !shouldShow
        ) {
            // onNext runs after the time is stamped (as ActionRunner case 0 does), so the
            // interval counts from this show.
            val replay = ShowState(loadedAd) {
                lastShownTime = System.currentTimeMillis()
                onNext()
            }
            val adManager = this.adManager
            adManager.lifecycleOwner2.lifecycleScope.launch(
                block = AdStateHandler(adManager, replay, null) as suspend CoroutineScope.() -> Unit
            )
        } else {
            onNext()
        }
        // Runs after both branches; it does nothing while a load is running or an ad is still
        // held.
        preloadAd()
    }

    public companion object {
        @JvmField
        public var loadedAd: AppInterstitialAd? = null
        @JvmField
        public var isLoading: Boolean = false
        @JvmField
        public var lastShownTime: Long = 0L

        @JvmStatic
        public fun showInterstitial(manager: InterstitialManager, action: () -> Any?) {
            // The ad-free flag is passed as shouldShow, so ad-free users go straight to the
            // action.
            val shouldShow = AppDatabaseHolder
                .from(App.instance).isAdFree()
            manager.showAdThen(shouldShow, action)
        }
    }
}
