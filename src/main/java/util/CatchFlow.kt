package util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Hands an upstream failure to [action] instead of throwing it to the collector.
 */
fun <T> Flow<T>.catchFlow(action: suspend (Throwable) -> Unit): Flow<T> = catch { action(it) }
