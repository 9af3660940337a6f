/*
 * Coroutine block of arity two that does no work and completes with Unit. invoke builds a fresh
 * instance through create and runs it at once.
 */
package app.detectobject;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Ignores the value it receives: a() keeps only the continuation, and k() returns Unit after
 * ResultKt.throwOnFailure(obj).
 */
public final class EmptyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
	public final Continuation create(Object obj, Continuation continuation) {
        // The received value is dropped; the new instance holds only the continuation.
        return new EmptyCoroutine(2, continuation);
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a FlowCollector fails here with ClassCastException.
        return ((EmptyCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
	public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    /**
     * create passes arity 2, matching the two-argument invoke.
     */
    public EmptyCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
