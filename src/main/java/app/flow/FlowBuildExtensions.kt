/*
 * Builds a cold flow that runs produce(action) on dispatcher and emits that single result.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun FlowBuilder.buildFlow(action: TaskRequest): Flow<Any?> = flow {
    val result = withContext(dispatcher) { produce(action) }
    emit(result)
}
