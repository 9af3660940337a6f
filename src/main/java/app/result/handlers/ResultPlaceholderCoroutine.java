package app.result.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Coroutine block that does nothing
public final class ResultPlaceholderCoroutine extends rk.j_2 implements Function2
{
    public ResultPlaceholderCoroutine(int i, pk.a_2 continuation)
    {
        super(i, continuation);
    }

    @Override
    public pk.a_2 a(Object obj, pk.a_2 continuation)
    {
        // The argument is ignored, and the new instance always gets arity 2, whatever the
        // constructor received.
        return new ResultPlaceholderCoroutine(2, continuation);
    }

    @Override
    public Object i(Object obj, Object obj2)
    {
        // The first argument must be a jl.d_2 or the cast throws, even though it is never used.
        return ((ResultPlaceholderCoroutine) a((jl.d_2) obj, (pk.a_2) obj2)).k(Unit.INSTANCE);
    }

    @Override
    public Object k(Object obj)
    {
        qk.a_2 coroutineSingletons = qk.a_2.COROUTINE_SUSPENDED;
        lk.q_2.b(obj);
        return Unit.INSTANCE;
    }
}
