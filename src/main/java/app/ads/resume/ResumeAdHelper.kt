/*
 * Shows an app open ad when the app returns to the foreground, through one shared instance from
 * the companion. init registers the helper for activity callbacks and the process lifecycle.
 * onActivityStarted and onActivityResumed track the current activity, resume also asks
 * ResumeAdState to load, and the process ON_START asks it to show. Both paths pass the same gates:
 * initialized, showAdEnabled, disabled and the per-class disable list; showing also needs a
 * current activity and no full-screen ad already up.
 */
package app.ads.resume

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import ads.events.EventBroadcaster
import ads.events.FullScreenEventForwarder

@Suppress("MemberVisibilityCanBePrivate")
class ResumeAdHelper : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Created on first use; the load and show callbacks write its ad, loading and showing fields.
     */
    private val resumeAdState by lazy { ResumeAdState() }

    @JvmField
    val adCallbacks = EventBroadcaster()

    /** The listeners that hear every resume ad event. */
    val callbacks: MutableList<Any?>
        get() = adCallbacks.activeListeners

    /**
     * Runtime switch checked by both canLoadAd and onStart; setting it blocks loading and showing
     * without touching config.
     */
    @JvmField
    var disabled: Boolean = false

    @JvmField
    var config: ResumeAdConfig? = null

    /**
     * Set on start and resume, cleared on any destroy, even of an activity other than the current
     * one.
     */
    private var currentActivity: Activity? = null
    /** True while any full-screen ad is on screen; no resume ad shows over it. */
    @Volatile
    var adShowing = false

    /**
     * Gates loading; a null config passes the showAdEnabled check and the class loop, since
     * orEmpty yields no classes. Matching is by simple class name, so a class in another package
     * with a listed simple name is blocked too.
     */
    fun canLoadAd(): Boolean {
        if (!initialized) {
            Log.d("ResumeAdHelper", "canLoadAd: resume ad not initialized")
            return false
        }
        if (config != null && config?.showAdEnabled == false) {
            Log.d("ResumeAdHelper", "canLoadAd: resume ad canShowAd = false")
            return false
        }
        if (disabled) {
            Log.d("ResumeAdHelper", "canLoadAd: disable resume ad")
            return false
        }
        for (disabledActivity in config?.listClassDisable.orEmpty()) {
            if (disabledActivity.simpleName == currentActivity?.let { it::class.simpleName }) {
                Log.d("ResumeAdHelper", "canLoadAd: ${disabledActivity.simpleName} is disable")
                return false
            }
        }
        return true
    }

    var initialized = false

    /**
     * Starts the resume ad: watches the activities and the app coming to the foreground. Runs
     * once; EzAdManager calls it after consent.
     */
    fun init(application: Application, config: ResumeAdConfig) {
        // A second call returns here, so a later config is ignored and callbacks are not
        // registered twice.
        if (initialized) return
        this.config = config
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        initialized = true
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (!initialized) {
            Log.d("ResumeAdHelper", "canShowAd: resume ad not initialized")
            return
        }
        if (currentActivity == null) {
            Log.d("ResumeAdHelper", "canShowAd: currentActivity is null")
            return
        }

        if (config != null && config?.showAdEnabled == false) {
            Log.d("ResumeAdHelper", "canShowAd: resume ad canShowAd = false")
            return
        }
        if (disabled) {
            Log.d("ResumeAdHelper", "canShowAd: disable resume ad")
            return
        }

        // Checked only here: loading still goes ahead in onActivityResumed while a full-screen ad
        // is on screen.
        if (adShowing) {
            Log.d("ResumeAdHelper", "canShowAd: the ad is showing")
            return
        }

        for (disabledActivity in config?.listClassDisable.orEmpty()) {
            if (disabledActivity.simpleName == currentActivity?.let { it::class.simpleName }) {
                Log.d("ResumeAdHelper", "canShowAd: ${disabledActivity.simpleName} is disable")
                return
            }
        }

        Log.d(
            "ResumeAdHelper",
            "onStart: Show resume ad: ${currentActivity?.let { it::class.simpleName }}",
        )
        // Wraps adCallbacks as the listener handed to ResumeAdState for this one show.
        val wrapper = FullScreenEventForwarder(null, adCallbacks)
        // currentActivity was checked non-null above, but the elvis return still guards the read,
        // since the field is mutable.
        showAdIfAvailable(currentActivity ?: return, wrapper)
    }

    private fun showAdIfAvailable(activity: Activity, callback: FullScreenAdListener) {
        resumeAdState.showAdIfAvailable(activity, callback)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        Log.d("ResumeAdHelper", "onActivityStarted: ${activity.javaClass.simpleName}")
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d(
            "ResumeAdHelper",
            "onActivityResumed: ${activity.javaClass.simpleName} ${canLoadAd()}",
        )
        // Stored before the gate so the disabled-class check compares against this activity;
        // canLoadAd also ran once above just for the log.
        currentActivity = activity
        if (!canLoadAd()) {
            return
        }
        resumeAdState.loadAd(activity)

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    companion object ResumeAdHelperCompanion {
        // Singleton pattern when we only need 1 instance of a variable across the application
        @Volatile
        private var INSTANCE: ResumeAdHelper? = null

        @JvmStatic
        fun getInstance(): ResumeAdHelper {
            // Double-checked locking: the volatile read skips the lock once set, and the second
            // check inside stops two threads from each creating an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ResumeAdHelper().also {
                    INSTANCE = it
                }
            }
        }

        @JvmStatic
        fun get(): ResumeAdHelper = getInstance()

        @get:JvmName("instance")
        val instance: ResumeAdHelper
            get() = getInstance()
    }
}
