/*
 * Wraps a NativeAd so it can be handled as an AppAd.
 */
package ads.callbacks

import com.google.android.gms.ads.nativead.NativeAd

data class AppNativeAd(val nativeAd: NativeAd) : AppAd() {
}
