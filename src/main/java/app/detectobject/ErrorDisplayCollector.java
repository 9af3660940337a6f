/*
 * Turns a Throwable emitted by a flow into a failure on the view model's UI state. invoke hands
 * the Throwable to create, which stores it in value on a fresh instance. invoke then runs that
 * instance's invokeSuspend to post the failure. The block never suspends.
 */
package app.detectobject;

import app.util2.AppUtils;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorDisplayCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Null until create sets it; invokeSuspend reads it as the Throwable to post.
     */
    public Object value;
    public final DetectObjectViewModel viewModel;

    public ErrorDisplayCollector(DetectObjectViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
	public final Continuation create(Object obj, Continuation continuation) {
        ErrorDisplayCollector collector = new ErrorDisplayCollector(viewModel, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Throwable, or the cast fails before anything is posted.
        return ((ErrorDisplayCollector) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
	public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the resume value itself is a failure, before the stored Throwable is
        // handled.
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.value;
        AppUtils.postFailure(viewModel.get_uiState(), th);
        return Unit.INSTANCE;
    }
}
