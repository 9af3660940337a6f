package executors

import gd.LightweightExecutorQualifier
import hd.ComponentFactory
import hd.Qualified
import java.util.concurrent.Executor
import q.AdSessionStore
import z9.AdColonyRuntime

object LightweightExecutorProvider : ComponentFactory {
    /**
     * Looks up the Executor bound to the lightweight qualifier and wraps it; any other bound type
     * fails on the cast.
     */
    override fun create(container: AdSessionStore): Any? {
        return AdColonyRuntime.fromExecutor(container.get(Qualified(LightweightExecutorQualifier::class.java, Executor::class.java)) as Executor)
    }
}
