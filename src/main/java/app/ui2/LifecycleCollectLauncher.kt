/*
 * Collects a flow in an activity while its lifecycle is at least the given state. Collection is
 * cancelled when the lifecycle drops below that state and restarts on return, and the call
 * suspends until the lifecycle is destroyed.
 */
package app.ui2

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> ComponentActivity.LifecycleCollectLauncher(
    state: Lifecycle.State,
    flow: Flow<T>,
    block: suspend (T) -> Unit,
) = repeatOnLifecycle(state) { flow.SecondFlowCollectBlock(block) }
