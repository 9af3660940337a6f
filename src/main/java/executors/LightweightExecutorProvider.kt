/*
 * Exposes the Executor that the component container binds under the Lightweight qualifier as a
 * coroutine dispatcher for callers.
 */
package executors

import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

object LightweightExecutorProvider : ComponentFactory<Any?> {
    override fun create(container: ComponentContainer): Any? {
        // A binding that is not an Executor fails this cast with ClassCastException.
        return (container.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
    }
}
