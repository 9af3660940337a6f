/*
 * Posts a Throwable emitted by a flow as a failure on the view model's UI state, with the same
 * steps as ErrorDisplayCollector. create stores the Throwable in value on a fresh instance. invoke
 * then runs that instance's invokeSuspend, which never suspends.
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

public final class LogErrorCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Null until create sets it; invokeSuspend reads it as the Throwable to post.
     */
    public Object value;
    public final DetectObjectViewModel viewModel;

    public LogErrorCollector(DetectObjectViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
	public final Continuation create(Object obj, Continuation continuation) {
        LogErrorCollector collector = new LogErrorCollector(viewModel, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
        // Casting to Throwable means any other emitted type fails before posting.
        return ((LogErrorCollector) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
	public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when the resume value itself carries a failure.
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.value;
        AppUtils.postFailure(viewModel.get_uiState(), th);
        return Unit.INSTANCE;
    }
}
