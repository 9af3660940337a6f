/*
 * Moves the loader's state to a LoadedAdState that holds the newly loaded ad.
 */
package app.nativead

import ads.callbacks.AppNativeAd

internal object LoadAdEmitter {
    suspend fun emit(loader: NativeAdLoader, ad: AppNativeAd) {
        loader.stateFlow.emit(LoadedAdState(ad))
    }
}
