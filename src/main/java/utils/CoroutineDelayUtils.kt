/*
 * A Kotlin object whose members @JvmStatic exposes to Java as statics. It holds a shared nullable
 * context, a minimum-duration delay helper and an activity liveness check, none of which depend on
 * one another.
 */
package utils

import android.app.Activity
import android.content.Context

/**
 * Process-wide helpers: the application context that App sets first in onCreate (read by the
 * UI helpers that have no context of their own), and the timing helpers of the ad callbacks.
 */
object CoroutineDelayUtils {

    /**
     * Null until it is assigned, so every reader has to handle null.
     */
    @JvmStatic
    var appContext: Context? = null

    /**
     * Waits until at least [minDelay] ms have passed since [startTime] (a
     * System.currentTimeMillis value), then runs [action]. No wait when that time has passed.
     */
    @JvmStatic
    suspend fun delay(startTime: Long, minDelay: Long, action: (() -> Unit)?) {
        // Example: startTime 1000, minDelay 3000, now 1800 gives remaining 2200, so the call
        // suspends for 2200 ms. If now is 5000, remaining is -1000 and action runs at once.
        val remaining = minDelay - (System.currentTimeMillis() - startTime)
        if (remaining > 0) {
            kotlinx.coroutines.delay(remaining)
        }
        // A null action just returns after the wait.
        action?.invoke()
    }

    /** An activity that is neither finishing nor destroyed can still show something. */
    @JvmStatic
    fun isActivityActive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
