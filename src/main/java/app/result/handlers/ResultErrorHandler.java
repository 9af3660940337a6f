package app.result.handlers;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.util2.AppUtils;

// Coroutine block that reports a caught error to the view model's state
public final class ResultErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object>
{
    public final TranslateViewModel owner;
    public Object error;

    public ResultErrorHandler(TranslateViewModel translateViewModel, Continuation continuation)
    {
        super(3, continuation);
        this.owner = translateViewModel;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation)
    {
        // Each caught error gets a new instance holding that error and the given continuation.
        ResultErrorHandler resultErrorHandler = new ResultErrorHandler(this.owner, continuation);
        resultErrorHandler.error = obj;
        return resultErrorHandler;
    }

    @Override
    public Object invoke(Object collector, Object obj, Object obj2)
    {
        // Flow.catch hands its FlowCollector first; it is not used.
        // The first argument must be a Throwable or the cast throws.
        return ((ResultErrorHandler) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.error;
        // The failure is posted to the view model's stateFlow for its observers. The error is not
        // rethrown.
        AppUtils.postFailure(this.owner.getStateFlow(), th);
        return Unit.INSTANCE;
    }
}
