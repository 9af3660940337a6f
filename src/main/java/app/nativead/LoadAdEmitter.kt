package app.nativead

import ads.callbacks.NativeAdWrapper

internal object LoadAdEmitter {
    /**
     * Publishes the loaded ad to the loader's state flow as LoadedAdState.
     */
    suspend fun emit(loader: NativeAdLoader, ad: NativeAdWrapper) {
        loader.stateFlow.emit(LoadedAdState(ad))
    }
}
