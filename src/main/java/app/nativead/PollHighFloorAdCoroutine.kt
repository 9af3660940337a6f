/*
 * Follows the same poll-then-emit sequence as the regular poll, but asks for a high-floor ad keyed
 * by high-floor id, regular id and cache size. It falls back to startLoad when none comes back.
 */
package app.nativead

import android.app.Activity
import kotlinx.coroutines.flow.update

suspend fun pollHighFloorAdCoroutine(loader: NativeAdLoader, activity: Activity) {
    loader.repository.highFloorAd(
        loader.config3.highFloorAdId,
        loader.config3.idAd,
        loader.config3.cacheSize
    )?.let { ad ->
        loader.log("pollOrAwaitAdNativeHighFloor")

        // Argument order differs from highFloorAd: cache size comes first here.
        val isEmptyListeners = (loader.repository.highFloorBroadcasters(
            loader.config3.cacheSize,
            loader.config3.highFloorAdId,
            loader.config3.idAd
        ).isEmpty())

        with(loader.stateFlow) {
            if (isEmptyListeners) {
                update { LoadingAdState }
            }

            emit(LoadedAdState(ad))
        }
    } ?: run {
        loader.startLoad(activity)
    }
}
