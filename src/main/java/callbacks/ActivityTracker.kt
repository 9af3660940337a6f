/*
 * The most recently resumed activity is kept in a static weak reference, and any class can read it
 * through currentActivity.
 */
package callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Keeps the activity in front (App registers it first). */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // The reference is cleared only when the destroyed activity is the one held, so destroying
        // a background activity keeps the front one.
        if (current?.get() === activity) current = null
    }

    companion object {
        /**
         * Volatile, so a read of currentActivity on another thread sees the latest resume. The
         * weak reference lets a finished activity be garbage collected.
         */
        @Volatile
        private var current: WeakReference<Activity>? = null

        @JvmStatic
        val currentActivity: Activity?
            get() = current?.get()
    }
}
