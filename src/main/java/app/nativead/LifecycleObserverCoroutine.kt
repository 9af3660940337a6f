/*
 * Ties the loader to lifecycle events. On start, its scope listens to the ad entry chosen by
 * useAltFlow, and on stop it is removed from that same entry. On create, the views are hidden when
 * canShow is false. On resume, the loader is cancelled when ads can't be requested and
 * loadOnResume is set.
 */
package app.nativead

import coroutines.AdEntry

fun onLifecycleEvent(event: androidx.lifecycle.Lifecycle.Event, it: NativeAdLoader) {
    when (event) {
        androidx.lifecycle.Lifecycle.Event.ON_START -> {
            val scopeListener = it.scope
            val adEntry: AdEntry?
            if (it.useAltFlow) {
                val config = it.config3
                // The high-floor entry is looked up by cache size, high-floor id and regular id,
                // and ON_STOP must pass the same arguments to reach the same entry.
                adEntry = it.repository.highFloorBroadcaster(
                    config.cacheSize,
                    config.highFloorAdId,
                    config.idAd
                )
                adEntry?.addListener(scopeListener)
            } else {
                adEntry = it.repository.broadcaster(
                    adId = it.config3.idAd,
                    cacheSize = it.config3.cacheSize
                )
                adEntry?.addListener(scopeListener)
            }
        }

        androidx.lifecycle.Lifecycle.Event.ON_STOP -> {
            val scopeListener = it.scope
            val adEntry: AdEntry?
            if (it.useAltFlow) {
                val config = it.config3
                adEntry = it.repository.highFloorBroadcaster(
                    config.cacheSize,
                    config.highFloorAdId,
                    config.idAd
                )
                adEntry?.listeners?.remove(scopeListener)
            } else {
                adEntry = it.repository.broadcaster(
                    adId = it.config3.idAd,
                    cacheSize = it.config3.cacheSize
                )
                adEntry?.listeners?.remove(scopeListener)
            }
        }

        else -> Unit
    }
    if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE && !it.canShow())
        // The also block runs even when nativeContainer is null, so the shimmer is hidden either
        // way.
        it.nativeContainer?.let { container -> it.applyVisibility(container, false) }
            .also { _ -> it.shimmerLayout?.let { shimmer -> it.applyVisibility(shimmer, false) } }

    if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME && !it.canRequestAds2() && it.loadOnResume.get())
        it.cancel()
}
