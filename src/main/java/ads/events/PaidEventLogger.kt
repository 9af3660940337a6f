/*
 * Reports each paid event of one interstitial ad to AdValueTracker, tagged with the interstitial
 * format and the class name of the mediation adapter that served the ad.
 */
package ads.events

import ads.formats.AdFormat
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import shake.capture.AdValueTracker

class PaidEventLogger(private val ad: InterstitialAd, private val kind: Int) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        when (kind) {
            0 -> {
                // The response info is read when the event arrives, not at construction, and a
                // null adapter class name becomes the text "null" through toString.
                AdValueTracker.trackAdValue(
                    adValue,
                    ad.getResponseInfo().mediationAdapterClassName.toString(),
                    AdFormat.INTERSTITIAL
                )
            }
            else -> {
                AdValueTracker.trackAdValue(
                    adValue,
                    ad.getResponseInfo().mediationAdapterClassName.toString(),
                    AdFormat.INTERSTITIAL
                )
            }
        }
    }
}
