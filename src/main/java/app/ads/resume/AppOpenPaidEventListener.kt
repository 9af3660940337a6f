/*
 * Forwards each paid event of an app open ad to AdValueTracker, tagged as the APP_OPEN format with
 * the ad's mediation adapter class name; the type passed in does not change the route taken.
 */
package app.ads.resume

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd

import shake.capture.AdValueTracker
import ads.formats.AdFormat

internal class AppOpenPaidEventListener(
    private val ad: AppOpenAd,
    private val type: Int,
) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        when (type) {
            else -> {
                AdValueTracker.trackAdValue(
                    value,
                    "${ad.responseInfo.mediationAdapterClassName}",
                    AdFormat.APP_OPEN,
                )
            }
        }
    }
}
