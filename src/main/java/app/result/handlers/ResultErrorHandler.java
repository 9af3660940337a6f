package app.result.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util2.AppUtils;

// Coroutine block that reports a caught error to the view model's state
public final class ResultErrorHandler extends rk.j_2 implements Function2
{
    public final TranslateViewModel owner;
    public Object error;

    public ResultErrorHandler(TranslateViewModel translateViewModel, pk.a_2 continuation)
    {
        super(2, continuation);
        this.owner = translateViewModel;
    }

    @Override
    public pk.a_2 a(Object obj, pk.a_2 continuation)
    {
        // Each caught error gets a new instance holding that error and the given continuation.
        ResultErrorHandler resultErrorHandler = new ResultErrorHandler(this.owner, continuation);
        resultErrorHandler.error = obj;
        return resultErrorHandler;
    }

    @Override
    public Object i(Object obj, Object obj2)
    {
        // The first argument must be a Throwable or the cast throws.
        return ((ResultErrorHandler) a((Throwable) obj, (pk.a_2) obj2)).k(Unit.INSTANCE);
    }

    @Override
    public Object k(Object obj)
    {
        qk.a_2 coroutineSingletons = qk.a_2.COROUTINE_SUSPENDED;
        lk.q_2.b(obj);
        Throwable th = (Throwable) this.error;
        // The failure is posted to the view model's stateFlow for its observers. The error is not
        // rethrown.
        AppUtils.postFailure(this.owner.stateFlow, th);
        return Unit.INSTANCE;
    }
}
