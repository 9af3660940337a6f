/*
 * Takes a cached or awaited ad from the repository and emits it as LoadedAdState; when none comes
 * back, it starts a fresh load.
 */
package app.nativead

import android.app.Activity
import kotlinx.coroutines.flow.update

suspend fun NativeAdLoader.pollAdCoroutine(activity: Activity) {
        repository.pollOrAwaitAd(
            config3.idAd,
            config3.cacheSize
        )?.let { result ->
            log("pollOrAwaitAdNative")

            val isEmptyListeners = repository.broadcasters(
                config3.cacheSize,
                config3.idAd
            ).isEmpty()
            stateFlow.apply {
                // With no broadcasters for this id, Loading is set first, so the flow passes
                // through Loading before Loaded.
                if (isEmptyListeners) {
                    update { LoadingAdState }
                }

                emit(LoadedAdState(result))
            }
        } ?: run {
            startLoad(activity = activity)
        }
}
