/*
 * Wraps a banner AdView so it can be handled as an AppAd.
 */
package ads.callbacks

import com.google.android.gms.ads.AdView

data class AppBannerAd(val adView: AdView) : AppAd() {
}
