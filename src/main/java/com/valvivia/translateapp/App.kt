/*
 * Sets up the application's process-wide services once at startup and exposes the application
 * through a static instance. onCreate stores that instance, obtains Firebase Analytics, forces
 * light mode and decides from the stored premium state whether to create and connect a billing
 * client. It then builds an ad configuration, hands it and the application to the shared ad
 * manager, and initialises each tracker whose settings are enabled. The logging helpers depend on
 * onCreate having run first.
 */
package com.valvivia.translateapp

import adconfig.AdConfig
import adconfig.AdjustSettings
import adconfig.AppsFlyerSettings
import adconfig.FirebaseSettings
import ads.events.EzAdManager
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import callbacks.ActivityTracker
import callbacks.AdCallbackImpl
import callbacks.BillingSetupListener
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.android.billingclient.api.BillingClient
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.google.android.gms.ads.AdActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.valvivia.translateapp.services.fullscreen.FullScreenActivity
import com.valvivia.translateapp.ui.splash.SplashActivity
import com.valvivia.translateapp.ui.text_translate.TranslatorActivity
import dispatch.DispatchFunction
import net.premiumads.sdk.PremiumAdSDK
import app.ads.resume.ResumeAdHelper
import state.StateListener
import ads.interstitial.AppDatabaseHolder
import support.JwtGenerator
import tracking.AdjustTracker
import tracking.AppsFlyerTracker
import tracking.FirebaseTracker
import utils.CoroutineDelayUtils

/**
 * onCreate is final, so subclasses of this open class cannot change the startup order.
 */
open class App : Application() {

    /**
     * Assigned in onCreate, so calling either logging helper before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /** The translator screen that is open, which the input screen asks to translate again. */
    @JvmField
    var sdkConfig: TranslatorActivity? = null
    /**
     * Stays null when the app is premium and the premium launch counter has not yet passed three.
     */
    var billingClient: BillingClient? = null
    /**
     * The same listener object is given to the billing client whichever branch of onCreate builds
     * it.
     */
    val purchaseListener = DispatchFunction(12)
    companion object {
        // Set at the start of onCreate, and the database lookups later in onCreate rely on it
        // already being set.
        lateinit var instance: App
    }

    fun logEventWithParams(bundle: Bundle, name: String) {
        firebaseAnalytics.logEvent(name, bundle)
    }

    fun logEvent(name: String) {
        // Sends an empty Bundle so the event is logged with no parameters.
        firebaseAnalytics.logEvent(name, Bundle())
    }

    final override fun onCreate() {
        super.onCreate()
        // Must come before the AppDatabaseHolder lookups below, which pass this instance.
        instance = this
        CoroutineDelayUtils.appContext = this
        try {
            // Any exception here is caught, so startup continues whatever happens.
            JwtGenerator.generateJwt(this)
        } catch (e: Exception) {
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Switch to mode 1 (never night) once; every live activity delegate updates itself
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        registerActivityLifecycleCallbacks(ActivityTracker())
        PremiumAdSDK.setDebug(true)
        val appDb = AppDatabaseHolder.get(instance)
        // Non-premium users always get a billing client and a connection attempt on every launch.
        if (appDb.isPremium().not()) {
            billingClient = BillingClient.newBuilder(this)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build()

            try {
                billingClient?.startConnection(BillingSetupListener(this))
            } catch (e: Exception) {
            }
        } else {
            // After more than three launches as premium, reset the counter and query billing again
            if ((AppDatabaseHolder.get(instance).prefs as SharedPreferences).getInt("KEY_LOAD_PREMIUM", 0) > 3) {
                (AppDatabaseHolder.get(instance).prefs as SharedPreferences).edit().putInt("KEY_LOAD_PREMIUM", 0).apply()
                // Trace: premium launches write the counter as 1, 2, 3 and 4, and the next launch
                // reads 4, so it resets to 0, clears premium and queries billing as if
                // non-premium.
                AppDatabaseHolder.get(instance).setPremium(false)
                billingClient = BillingClient.newBuilder(this)
                    .setListener(purchaseListener)
                    .enablePendingPurchases()
                    .build()
                try {
                    billingClient?.startConnection(BillingSetupListener(this))
                } catch (e: Exception) {
                }
            } else {
                (AppDatabaseHolder.get(instance).prefs as SharedPreferences).edit().putInt("KEY_LOAD_PREMIUM", ((AppDatabaseHolder.get(instance).prefs as SharedPreferences).getInt("KEY_LOAD_PREMIUM", 0) + 1)).apply()
            }
        }
        // The environment is "production", so both isDebug checks below are false: AppsFlyer debug
        // logging stays off, Adjust uses its production environment, and no verbose logging is
        // set.
        val adConfig = AdConfig("production")
        adConfig.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        adConfig.testDeviceIds = listOf("C3585613FB128371B739D1A15C88596F","868AAD7230CE6617F84F158BC63F5B23")
        adConfig.excludedActivities = listOf(SplashActivity::class.java, AdActivity::class.java, FullScreenActivity::class.java)
        // AppsFlyer is disabled here, so the AppsFlyer block below is skipped.
        adConfig.appsFlyerSettings = AppsFlyerSettings(false, "")
        adConfig.adjustSettings = AdjustSettings(true, "YOUR_ADJUST_APP_TOKEN")
        adConfig.firebaseSettings = FirebaseSettings(true)

        val adManager = EzAdManager.get()
        Log.d("EzAds", "init: ")
        adManager.application = this
        // Both fields must be set before the tracker blocks, because each block reads them back
        // from the manager and skips its work if either is null.
        adManager.adConfig = adConfig
        // A missing settings object falls back to a disabled default; the Adjust and Firebase
        // checks below do the same.
        if ((adConfig.appsFlyerSettings ?: AppsFlyerSettings(false, "")).enabled) {
            val application = adManager.application
            if (application != null) {
                Log.i("EzAds", "initAppsflyer: ")
                val appsFlyerTracker = AppsFlyerTracker.get()
                val appsFlyerConfig = adManager.adConfig
                val appsFlyerKey = if (appsFlyerConfig != null) {
                    (appsFlyerConfig.appsFlyerSettings ?: AppsFlyerSettings(false, "")).key ?: ""
                } else {
                    ""
                }
                val debugConfig = adManager.adConfig
                val isDebug = debugConfig != null && debugConfig.environment == "develop"
                // The SDK is initialised before it is started, and ad revenue tracking is set up
                // after it starts.
                AppsFlyerLib.getInstance().init(appsFlyerKey, null, application)
                AppsFlyerLib.getInstance().start(application)
                AppsFlyerAdRevenue.initialize(AppsFlyerAdRevenue.Builder(application).build())
                AppsFlyerLib.getInstance().setDebugLog(isDebug)
                // The tracker is marked initialized only after the SDK calls return.
                appsFlyerTracker.initialized = true
            }
        }
        val adjustCheckConfig = adManager.adConfig
        if (adjustCheckConfig != null) {
            if ((adjustCheckConfig.adjustSettings ?: AdjustSettings(false, "")).enabled) {
                val application = adManager.application
                if (application != null) {
                    Log.i("EzAds", "initAdjust: ")
                    val adjustTracker = AdjustTracker.get()
                    // A null token in the settings leaves this as an empty string.
                    var adjustToken = ""
                    val tokenConfig = adManager.adConfig
                    if (tokenConfig != null) {
                        val token = (tokenConfig.adjustSettings ?: AdjustSettings(false, "")).token
                        if (token != null) {
                            adjustToken = token
                        }
                    }
                    val debugConfig = adManager.adConfig
                    val isDebug = debugConfig != null && debugConfig.environment == "develop"
                    val adjustConfig = AdjustConfig(application, adjustToken, if (isDebug) "sandbox" else "production")
                    if (isDebug) {
                        adjustConfig.setLogLevel(LogLevel.VERBOSE)
                    }
                    Adjust.initSdk(adjustConfig)
                    adjustTracker.initialized = true
                }
            }
        }
        val firebaseCheckConfig = adManager.adConfig
        if (firebaseCheckConfig != null) {
            if ((firebaseCheckConfig.firebaseSettings ?: FirebaseSettings(false)).enabled) {
                val application = adManager.application
                if (application != null) {
                    Log.i("EzAds", "initFirebase: ")
                    val firebaseTracker = FirebaseTracker.get()
                    // No Firebase SDK call is made here; Analytics was already obtained near the
                    // top of onCreate, and this only marks the tracker as initialized.
                    firebaseTracker.initialized = true
                }
            }
        }
        // Runs whether or not any tracker was initialised, so the callback and listener are always
        // registered.
        ResumeAdHelper.get().callbacks.add(AdCallbackImpl())
        FirebaseTracker.get().listener = StateListener()
    }
}
