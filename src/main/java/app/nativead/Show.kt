/*
 * Request that carries a ready ad; onUiState hands it to ShowAdEmitter.
 */
package app.nativead

import ads.callbacks.AppNativeAd

data class Show(
    val appNativeAd: AppNativeAd,
) : UiState()
