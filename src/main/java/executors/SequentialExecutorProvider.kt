package executors

import gd.SequentialExecutorQualifier
import hd.ComponentFactory
import hd.Qualified
import java.util.concurrent.Executor
import q.AdSessionStore
import z9.AdColonyRuntime

object SequentialExecutorProvider : ComponentFactory {
    /**
     * Looks up the Executor bound to the sequential qualifier and wraps it; a non-Executor binding
     * fails the cast.
     */
    override fun create(container: AdSessionStore): Any? {
        return AdColonyRuntime.fromExecutor(container.get(Qualified(SequentialExecutorQualifier::class.java, Executor::class.java)) as Executor)
    }
}
