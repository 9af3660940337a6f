package app.nativead

import ads.callbacks.NativeAdWrapper

/**
 * Carries the ad that ShowAdEmitter republishes as LoadedAdState.
 */
data class Show(
    val appNativeAd: NativeAdWrapper,
) : UiState()
