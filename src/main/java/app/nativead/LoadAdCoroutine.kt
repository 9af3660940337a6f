package app.nativead

import android.app.Activity
import ads.events.EzAdManager
import ads.events.HighFloorNativeListener

fun loadAdCoroutine(it3: NativeAdLoader, activity: Activity) {
    if (it3.useAltFlow) {
        // Requests the high-floor ad id. The wrapper also gets idAd as defaultAdId.
        EzAdManager.instance.loadNativeAd(
            activity = activity,
            adId = it3.config3.highFloorAdId,
            listener = HighFloorNativeListener(
                delegate = it3.adCallback,
                adManager = EzAdManager.instance,
                activity = activity,
                defaultAdId = it3.config3.idAd
            )
        )

        // The log tags tell the two load paths apart.
        it3.log("loadNativeAd HF")
    } else {
        EzAdManager.instance.loadNativeAd(
            activity = activity,
            adId = it3.config3.idAd,
            listener = it3.adCallback
        )

        it3.log("loadNativeAd")
    }
}
