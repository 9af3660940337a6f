/*
 * A coroutine body that takes a FlowCollector, ignores it and completes at once with Unit,
 * rethrowing only if it is resumed with a failure.
 */
package app.result.handlers;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Coroutine block that does nothing
public final class ResultPlaceholderCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * The caller sets the arity here, but create always rebuilds with 2 to match the two-argument
     * invoke.
     */
    public ResultPlaceholderCoroutine(int i, Continuation continuation)
    {
        super(i, continuation);
    }

    @Override
    public Continuation create(Object obj, Continuation continuation)
    {
        // No state is carried over, so each copy is the same empty block.
        return new ResultPlaceholderCoroutine(2, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2)
    {
        // The first argument must be a FlowCollector or the cast throws, even though it is never used.
        return ((ResultPlaceholderCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // It never suspends, so Unit comes back on the first call.
        return Unit.INSTANCE;
    }
}
