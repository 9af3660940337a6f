/*
 * Collects the flow, suspending to hand each value to the block in order.
 */
package app.ui2

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.FlowCollectBlock(block: suspend (T) -> Unit) = collect {
    block(it)
}
