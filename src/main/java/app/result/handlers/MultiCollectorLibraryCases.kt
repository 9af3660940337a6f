// The library cases of app.result.handlers.MultiCollector, moved here intact and left out of the
// build (build-excludes.txt): kind 1 is kotlinx-coroutines' own channel-sending collector (its
// internal NULL marker), the default a library's cached-value holder; no public API gives either
// and nothing in the tree constructs these kinds.
package app.result.handlers

import app.cache.CachedValue
import app.cache.CachedValueHolder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.NULL

/**
 * Emits one value into the owner this collector holds. Kind 1 sends into a producer channel,
 * suspending while the channel cannot accept. Any other kind stores the value in the holder's
 * current reference without suspending, and casts it to a non-null CachedValue, so a null value
 * throws there.
 */
internal suspend fun MultiCollector.emitLibraryCase(value: Any?) {
    when (kind) {
        1 -> {
            // Null values are sent through the channel as the NULL marker.
            val v: Any = value ?: NULL
            (owner as ProducerScope<Any>).send(v)
        }
        else -> {
            (owner as CachedValueHolder).current.set(value as CachedValue)
        }
    }
}
