/*
 * A singleton created on first get(). Until initialized is set, every event is dropped; once it is
 * set, the parameters go only to the debug log.
 */
package tracking

import ads.formats.AdFormat
import android.util.Log
import com.google.android.gms.ads.AdValue

/** Adjust's ad revenue reporting; it reports only once App has started the SDK. */
class AdjustTracker private constructor() {
    /**
     * Volatile, so a flag set on one thread is seen by ad callbacks on another.
     */
    @Volatile
    var initialized = false

    fun trackAdRevenue(value: AdValue, adapterName: String, format: AdFormat) {
        if (!initialized) return
        val params = adRevenueParams(value, adapterName, format)
        Log.d("EzAds", "Adjust ad revenue: $params")
    }

    companion object {
        private val INSTANCE by lazy { AdjustTracker() }

        @JvmStatic
        fun get(): AdjustTracker = INSTANCE
    }
}
