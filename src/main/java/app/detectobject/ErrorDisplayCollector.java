package app.detectobject;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The Throwable received is posted through postFailure to the view model's scope. A value that is
 * not a Throwable fails the cast in i() with ClassCastException.
 */
public final class ErrorDisplayCollector extends rk.j_2 implements Function2 {

    public Object value;
    public final DetectObjectViewModel viewModel;

    public ErrorDisplayCollector(DetectObjectViewModel viewModel, pk.a_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
	public final pk.a_2 a(Object obj, pk.a_2 continuation) {
        ErrorDisplayCollector collector = new ErrorDisplayCollector(viewModel, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
	public final Object i(Object obj, Object obj2) {
        return ((ErrorDisplayCollector) a((Throwable) obj, (pk.a_2) obj2)).k(Unit.INSTANCE);
    }

    @Override
	public final Object k(Object obj) {
        qk.a_2 coroutineSingletons = qk.a_2.COROUTINE_SUSPENDED;
        lk.q_2.b(obj);
        Throwable th = (Throwable) this.value;
        AppUtils.postFailure(viewModel.scope, th);
        return Unit.INSTANCE;
    }
}
