/*
 * Sends one paid event to three singletons in a fixed order. Each tracker checks whether it has
 * been started, and an unstarted one drops the event.
 */
package shake.capture

import ads.formats.AdFormat
import com.google.android.gms.ads.AdValue
import tracking.AdjustTracker
import tracking.AppsFlyerTracker
import tracking.FirebaseTracker

/** Hands each paid ad event to every tracker App started. */
object AdValueTracker {
    @JvmStatic
    fun trackAdValue(value: AdValue, adapterName: String, format: AdFormat) {
        AppsFlyerTracker.get().trackAdRevenue(value, adapterName, format)
        AdjustTracker.get().trackAdRevenue(value, adapterName, format)
        FirebaseTracker.get().trackAdRevenue(value, adapterName, format)
    }
}
