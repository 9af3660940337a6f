/*
 * Starts a native ad request through the shared ad manager and logs which path ran. With
 * useAltFlow set, it requests the high-floor id through a HighFloorNativeListener given the
 * regular id and the manager. Otherwise it requests the regular id with the loader's callback.
 */
package app.nativead

import android.app.Activity
import ads.events.EzAdManager
import ads.events.HighFloorNativeListener

fun loadAdCoroutine(loader: NativeAdLoader, activity: Activity) {
    if (loader.useAltFlow) {
        EzAdManager.instance.loadNativeAd(
            context = activity,
            id = loader.config3.highFloorAdId,
            callback = HighFloorNativeListener(
                callback = loader.adCallback,
                fallbackLoader = EzAdManager.instance,
                context = activity,
                adUnitId = loader.config3.idAd
            )
        )

        loader.log("loadNativeAd HF")
    } else {
        EzAdManager.instance.loadNativeAd(
            context = activity,
            id = loader.config3.idAd,
            callback = loader.adCallback
        )

        loader.log("loadNativeAd")
    }
}
