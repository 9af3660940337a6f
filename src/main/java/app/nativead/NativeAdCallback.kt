/*
 * Listener contract that a native ad loader calls on click, load, failure and impression.
 */
package app.nativead

import ads.callbacks.AppNativeAd
import com.google.android.gms.ads.LoadAdError

/** Events of a native ad load. */
interface NativeAdCallback {
    fun onAdClicked()
    fun onAdLoaded(ad: AppNativeAd)
    fun onAdFailedToLoad(loadAdError: LoadAdError)
    fun onAdImpression()
}
