/*
 * Publishes the Show request's ad as LoadedAdState; any other UiState fails the cast.
 */
package app.nativead

internal object ShowAdEmitter {
    suspend fun emit(loader: NativeAdLoader, state: UiState) {
        val show = state as Show
        loader.stateFlow.emit(LoadedAdState(show.appNativeAd))
    }
}
