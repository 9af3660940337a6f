package app.detectobject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Ignores the value it receives: a() keeps only the continuation, and k() returns Unit after
 * lk.q_2.b(obj).
 */
public final class EmptyCoroutine extends rk.j_2 implements Function2 {

    @Override
	public final pk.a_2 a(Object obj, pk.a_2 continuation) {
        return new EmptyCoroutine(2, continuation);
    }

    @Override
	public final Object i(Object obj, Object obj2) {
        return ((EmptyCoroutine) a((jl.d_2) obj, (pk.a_2) obj2)).k(Unit.INSTANCE);
    }

    @Override
	public final Object k(Object obj) {
        qk.a_2 coroutineSingletons = qk.a_2.COROUTINE_SUSPENDED;
        lk.q_2.b(obj);
        return Unit.INSTANCE;
    }

    public EmptyCoroutine(int i, pk.a_2 continuation) {
        super(i, continuation);
    }
}
