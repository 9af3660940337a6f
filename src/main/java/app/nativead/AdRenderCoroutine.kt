/*
 * Reacts to each ad state change by showing or hiding the native container and shimmer, then
 * storing a delivered ad and rendering it through the shared ad manager.
 */
package app.nativead

import ads.events.EzAdManager

fun NativeAdLoader.onAdStateChanged(state: AdState) {
    // The container stays visible unless the state is Cancel or canRequestAds2 returns false.
    nativeContainer?.let { container -> applyVisibility(container, !(state is Cancel) && canRequestAds2()) }
    shimmerLayout?.let { shimmer ->
        applyVisibility(
            shimmer,
            state is LoadingAdState && loadedAd == null
        )
    }
    if (state is LoadedAdState) {
        // If either view is missing, nothing is rendered and loadedAd keeps its previous value.
        if (nativeContainer != null && shimmerLayout != null) {
            loadedAd = state.appNativeAd

            EzAdManager.instance.renderNativeAd(
                appNativeAd = state.appNativeAd,
                config = this.config3,
                nativeView = nativeContainer!!,
                shimmerView = shimmerLayout!!,
                context = activity3
            )
        }
        // Runs the pending follow-up once an ad has been delivered
        if (loadPending) onAdLoaded(retryPolicy)
    }
}
