package app.nativead

import android.app.Activity
import kotlinx.coroutines.flow.update

/**
 * A null result from highFloorAd starts a new load. Otherwise the ad is emitted.
 */
suspend fun pollHighFloorAdCoroutine(it2: NativeAdLoader, activity: Activity) {
    it2.repository.highFloorAd(
        it2.config3.highFloorAdId,
        it2.config3.idAd,
        it2.config3.cacheSize
    )?.let { it3 ->
        it2.log("pollOrAwaitAdNativeHighFloor")

        // The argument order differs from highFloorAd, with cacheSize first.
        val isEmptyListeners = (it2.repository.highFloorBroadcasters(
            it2.config3.cacheSize,
            it2.config3.highFloorAdId,
            it2.config3.idAd
        ).isEmpty())

        with(it2.stateFlow) {
            // Loading is set before Loaded only when no listeners are registered.
            if (isEmptyListeners) {
                update { LoadingAdState }
            }

            emit(LoadedAdState(it3))
        }
    } ?: run {
        it2.startLoad(activity)
    }
}
