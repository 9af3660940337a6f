package executors

import gd.BlockingExecutorQualifier
import hd.ComponentFactory
import hd.Qualified
import java.util.concurrent.Executor
import q.AdSessionStore
import z9.AdColonyRuntime

object BlockingExecutorProvider : ComponentFactory {
    /**
     * Looks up the Executor registered under the blocking qualifier and wraps it; fails on the
     * cast if that binding is not an Executor.
     */
    override fun create(container: AdSessionStore): Any? {
        return AdColonyRuntime.fromExecutor(container.get(Qualified(BlockingExecutorQualifier::class.java, Executor::class.java)) as Executor)
    }
}
