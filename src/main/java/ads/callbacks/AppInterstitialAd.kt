/*
 * Wraps an InterstitialAd; loadedInterstitialAd starts as the same ad and can be reassigned.
 */
package ads.callbacks

import com.google.android.gms.ads.interstitial.InterstitialAd

data class AppInterstitialAd(val interstitialAd: InterstitialAd) : AppAd() {

    var loadedInterstitialAd: InterstitialAd? = interstitialAd
}
