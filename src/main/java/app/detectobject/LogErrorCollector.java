package app.detectobject;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards each collected Throwable unchanged to the view model's scope through postFailure. a()
 * stores the incoming value on a fresh instance, so k() reads the value given to that call.
 */
public final class LogErrorCollector extends rk.j_2 implements Function2 {

    public Object value;
    public final DetectObjectViewModel viewModel;

    public LogErrorCollector(DetectObjectViewModel viewModel, pk.a_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
	public final pk.a_2 a(Object obj, pk.a_2 continuation) {
        LogErrorCollector collector = new LogErrorCollector(viewModel, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
	public final Object i(Object obj, Object obj2) {
        return ((LogErrorCollector) a((Throwable) obj, (pk.a_2) obj2)).k(Unit.INSTANCE);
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
