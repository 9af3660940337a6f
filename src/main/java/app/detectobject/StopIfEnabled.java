/*
 * Coroutine block with a FlowCollector receiver that sets the view model's UI state to loading
 * when shouldStop is true and does nothing otherwise. create copies both fields into a fresh
 * instance. invoke runs that instance's invokeSuspend at once, which never suspends and always
 * returns Unit.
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

public final class StopIfEnabled extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Decides at construction whether invokeSuspend posts the loading state; the collector
     * argument plays no part.
     */
    public final boolean shouldStop;
    public final DetectObjectViewModel viewModel;

    public StopIfEnabled(boolean shouldStop, DetectObjectViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.shouldStop = shouldStop;
        this.viewModel = viewModel;
    }

    @Override
	public final Continuation create(Object obj, Continuation continuation) {
        // The received FlowCollector is dropped; only shouldStop and viewModel carry over.
        return new StopIfEnabled(this.shouldStop, this.viewModel, continuation);
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
        return ((StopIfEnabled) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
	public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.shouldStop) {
            // Runs once per invocation, so each invoke with shouldStop true posts the loading
            // state again.
            AppUtils.setLoadingState(this.viewModel.get_uiState());
        }
        return Unit.INSTANCE;
    }
}
