package app.detectobject;

import com.valvivia.translateapp.ui.detect_object.DetectObjectActivity;

import app.databinding.MultiTaskHandler;
import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import result.Result;

public final class DetectResultCollector extends rk.j_2 implements Function2 {

    public Object value;
    public final DetectObjectActivity activity;

    public DetectResultCollector(DetectObjectActivity activity, pk.a_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
	public final pk.a_2 a(Object obj, pk.a_2 continuation) {
        DetectResultCollector collector = new DetectResultCollector(activity, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
	public final Object i(Object obj, Object obj2) {
        // Casts the incoming value to Result; a value of another type fails with
        // ClassCastException before any handling.
        return ((DetectResultCollector) a((Result) obj, (pk.a_2) obj2)).k(Unit.INSTANCE);
    }

    @Override
	public final Object k(Object obj) {
        qk.a_2 coroutineSingletons = qk.a_2.COROUTINE_SUSPENDED;
        lk.q_2.b(obj);
        Result flowResult = (Result) this.value;
        DetectObjectActivity activity = this.activity;
        // Each emission builds a new MultiTaskHandler(12, activity, flowResult) and passes it to
        // handleFlowResult together with the same Result.
        AppUtils.handleFlowResult(activity, flowResult, new MultiTaskHandler(12, activity, flowResult));
        return Unit.INSTANCE;
    }
}
