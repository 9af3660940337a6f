package executors

import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

object SequentialExecutorProvider : ComponentFactory<Any?> {
    /**
     * Looks up the Executor bound to the UI-thread qualifier and wraps it; a non-Executor binding
     * fails the cast.
     */
    override fun create(container: ComponentContainer): Any? {
        return (container.get(Qualified(UiThread::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
    }
}
