package app.flow;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;

/**
 * Subclasses supply produce(); buildFlow() wraps it in a flow whose produce step runs on the
 * dispatcher field.
 */
public abstract class FlowBuilder {
    public final CoroutineDispatcher dispatcher = Dispatchers.getIO();

    public abstract Object produce(TaskRequest taskCallback);

    // Wraps produce in a flow and moves it onto the dispatcher
    public final Flow<Object> buildFlow(TaskRequest taskCallback) {
        return FlowBuildExtensionsKt.buildFlow(this, taskCallback);
    }
}
