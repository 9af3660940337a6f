/*
 * A singleton created on first get() that reports each paid event to AppsFlyer. The event is sent
 * only after initialized is set and an application context is stored; otherwise it is dropped.
 */
package tracking

import ads.formats.AdFormat
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.AdValue
import utils.CoroutineDelayUtils

/** AppsFlyer's ad revenue reporting; it reports only once App has started the SDK. */
class AppsFlyerTracker private constructor() {
    /**
     * Volatile, so the flag set at startup is seen by ad callbacks on other threads.
     */
    @Volatile
    var initialized = false

    fun trackAdRevenue(value: AdValue, adapterName: String, format: AdFormat) {
        val context = CoroutineDelayUtils.appContext
        if (!initialized || context == null) return
        val params = adRevenueParams(value, adapterName, format)
        Log.d("EzAds", "AppsFlyer ad revenue: $params")
        // The Bundle is turned into a key-to-value map for logEvent, so every key from
        // adRevenueParams goes through unchanged.
        AppsFlyerLib.getInstance().logEvent(context, "af_ad_revenue", params.keySet().associateWith { params.get(it) })
    }

    companion object {
        private val INSTANCE by lazy { AppsFlyerTracker() }

        @JvmStatic
        fun get(): AppsFlyerTracker = INSTANCE
    }
}
