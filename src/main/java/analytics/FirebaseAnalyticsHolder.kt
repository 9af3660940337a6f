/*
 * Lazily creates one FirebaseAnalytics instance with double-checked locking and returns the cached
 * instance on every later call.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsHolder {
    /**
     * Volatile so a thread reading outside the lock sees the instance once it has been published.
     */
    @Volatile
    private var analytics: FirebaseAnalytics? = null
    private val lock = Any()

    fun getAnalytics(): FirebaseAnalytics {
        return analytics ?: run {
            synchronized(lock) {
                analytics ?: run {
                    com.facebook.applinks.b_2.g().run {
                        ensureValid()
                        FirebaseAnalytics.getInstance(applicationContext)
                    }.also { analytics = it }
                }
            }
        }
    }
}
