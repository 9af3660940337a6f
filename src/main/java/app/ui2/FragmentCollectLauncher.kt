/*
 * Collects a flow in a fragment only while its lifecycle is at least the given state, and restarts
 * collection each time the fragment returns to that state.
 */
package app.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> Fragment.FragmentCollectLauncher(
    state: Lifecycle.State,
    flow: Flow<T>,
    block: suspend (T) -> Unit,
) = repeatOnLifecycle(state) { flow.FlowCollectBlock(block) }
