package app.nativead

import android.app.Activity
import ads.events.EzAdManager
import ads.events.HighFloorNativeListener

fun loadAdCoroutine(it3: NativeAdLoader, activity: Activity) {
    if (it3.useAltFlow) {
        // Requests the high-floor ad id. The wrapper also gets idAd as defaultAdId.
        EzAdManager.instance.loadNativeAd(
            context = activity,
            id = it3.config3.highFloorAdId,
            callback = HighFloorNativeListener(
                callback = it3.adCallback,
                fallbackLoader = EzAdManager.instance,
                context = activity,
                adUnitId = it3.config3.idAd
            )
        )

        // The log tags tell the two load paths apart.
        it3.log("loadNativeAd HF")
    } else {
        EzAdManager.instance.loadNativeAd(
            context = activity,
            id = it3.config3.idAd,
            callback = it3.adCallback
        )

        it3.log("loadNativeAd")
    }
}
