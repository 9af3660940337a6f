package app.result.handlers;

import com.valvivia.translateapp.ui.result_translate.ResultNewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.databinding.MultiTaskHandler;
import result.Result;
import app.util2.AppUtils;

// Coroutine block that hands each emitted result to the screen
public final class ResultContentCollector extends rk.j_2 implements Function2
{
    public final ResultNewActivity activity;

    public ResultContentCollector(ResultNewActivity activity, pk.a_2 continuation)
    {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public pk.a_2 a(Object value, pk.a_2 continuation)
    {
        // Each call makes a new instance bound to the given continuation and holding the emitted
        // value. Emissions never share content.
        ResultContentCollector baselineLift = new ResultContentCollector(this.activity, continuation);
        baselineLift.content = value;
        return baselineLift;
    }

    @Override
    public Object i(Object f, Object collector)
    {
        // The first argument is cast to Result. Any other type throws ClassCastException.
        return ((ResultContentCollector) a((Result) f, (pk.a_2) collector)).k(Unit.INSTANCE);
    }

    @Override
    public Object k(Object $result)
    {
        qk.a_2 coroutineSingletons = qk.a_2.COROUTINE_SUSPENDED;
        lk.q_2.b($result);
        Result status = (Result) this.content;
        ResultNewActivity ma = this.activity;
        // The result is handed to AppUtils.handleFlowResult with a MultiTaskHandler of action 2
        // bound to this screen and result. The block finishes without suspending.
        AppUtils.handleFlowResult(ma, status, new MultiTaskHandler(2, ma, status));
        return Unit.INSTANCE;
    }
    public Object content;
}
