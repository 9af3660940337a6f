/*
 * A Flow that, when collected, wraps the downstream collector in a TransformEmitter together with
 * the AdEntry and collects the delegate flow into that emitter. Every upstream value therefore
 * passes through the emitter before it reaches the caller.
 */
package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformCollector implements Flow {
    public final Flow delegate;
    public final AdEntry transform;

    public TransformCollector(Flow flow, AdEntry adEntry) {
        delegate = flow;
        transform = adEntry;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        TransformEmitter transformEmitter = new TransformEmitter(collector, transform);
        Object result = delegate.collect(transformEmitter, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker is passed up unchanged so the caller suspends too; any other
        // completion is reported as Unit.
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
