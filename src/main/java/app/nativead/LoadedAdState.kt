/*
 * State carrying a delivered ad, which onAdStateChanged stores and renders.
 */
package app.nativead

import ads.callbacks.AppNativeAd

data class LoadedAdState(val appNativeAd: AppNativeAd) : AdState() {
    override fun toString(): String = "Loaded(appNativeAd=$appNativeAd)"
}
