/*
 * A process-wide instance, made on the first get(), turns each paid ad event into an ad_impression
 * event for its listener. The event is dropped while initialized is false or no listener is set.
 */
package tracking

import ads.formats.AdFormat
import com.google.android.gms.ads.AdValue
import state.StateListener

/**
 * Firebase's ad revenue reporting: each paid event becomes an "ad_impression" event, which
 * [listener] logs. It reports only once App has marked it started.
 */
class FirebaseTracker private constructor() {
    /**
     * Marked volatile so that a flag set on one thread is seen by the thread that delivers the
     * paid event.
     */
    @Volatile
    var initialized = false

    var listener: StateListener? = null

    fun trackAdRevenue(value: AdValue, adapterName: String, format: AdFormat) {
        if (!initialized) return
        listener?.onEvent("ad_impression", adRevenueParams(value, adapterName, format))
    }

    companion object {
        private val INSTANCE by lazy { FirebaseTracker() }

        @JvmStatic
        fun get(): FirebaseTracker = INSTANCE
    }
}
