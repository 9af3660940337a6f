package app.detectobject;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Ignores the collected value; only shouldStop, fixed at construction, decides whether
 * setLoadingState runs on the view model scope. a() carries both fields into the new instance.
 */
public final class StopIfEnabled extends rk.j_2 implements Function2 {

    public final boolean shouldStop;
    public final DetectObjectViewModel viewModel;

    public StopIfEnabled(boolean shouldStop, DetectObjectViewModel viewModel, pk.a_2 continuation) {
        super(2, continuation);
        this.shouldStop = shouldStop;
        this.viewModel = viewModel;
    }

    @Override
	public final pk.a_2 a(Object obj, pk.a_2 continuation) {
        return new StopIfEnabled(this.shouldStop, this.viewModel, continuation);
    }

    @Override
	public final Object i(Object obj, Object obj2) {
        return ((StopIfEnabled) a((jl.d_2) obj, (pk.a_2) obj2)).k(Unit.INSTANCE);
    }

    @Override
	public final Object k(Object obj) {
        qk.a_2 coroutineSingletons = qk.a_2.COROUTINE_SUSPENDED;
        lk.q_2.b(obj);
        if (this.shouldStop) {
            AppUtils.setLoadingState(this.viewModel.scope);
        }
        return Unit.INSTANCE;
    }
}
