package executors

import gd.BackgroundExecutorQualifier
import hd.ComponentFactory
import hd.Qualified
import java.util.concurrent.Executor
import q.AdSessionStore
import z9.AdColonyRuntime

object BackgroundExecutorProvider : ComponentFactory {
    /**
     * Looks up the Executor bound to the background qualifier and wraps it; a non-Executor binding
     * fails the cast.
     */
    override fun create(container: AdSessionStore): Any? {
        return AdColonyRuntime.fromExecutor(container.get(Qualified(BackgroundExecutorQualifier::class.java, Executor::class.java)) as Executor)
    }
}
