/*
 * A coroutine body run for each Result a flow emits. create copies the block with the value stored
 * in content, invoke builds that copy and runs it at once, and invokeSuspend hands the Result and
 * activity to AppUtils.handleFlowResult together with a MultiTaskHandler built on the same pair.
 */
package app.result.handlers;

import com.valvivia.translateapp.ui.result_translate.ResultNewActivity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.databinding.MultiTaskHandler;
import result.Result;
import app.util2.AppUtils;

// Coroutine block that hands each emitted result to the screen
public final class ResultContentCollector extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final ResultNewActivity activity;

    public ResultContentCollector(ResultNewActivity activity, Continuation continuation)
    {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation continuation)
    {
        // A fresh instance per value keeps each emission's content apart from the template
        // instance, which holds none.
        ResultContentCollector baselineLift = new ResultContentCollector(this.activity, continuation);
        baselineLift.content = value;
        return baselineLift;
    }

    @Override
    public Object invoke(Object f, Object collector)
    {
        // The casts require a Result and a Continuation; any other type throws ClassCastException
        // before the block runs.
        return ((ResultContentCollector) create((Result) f, (Continuation) collector)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result)
    {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so the handler runs only on a normal
        // resume.
        ResultKt.throwOnFailure($result);
        Result status = (Result) this.content;
        ResultNewActivity ma = this.activity;
        AppUtils.handleFlowResult(ma, status, new MultiTaskHandler(2, ma, status));
        // The block finishes without suspending, so it returns Unit directly.
        return Unit.INSTANCE;
    }
    /**
     * Set only by create; an instance built through the constructor alone leaves it null.
     */
    public Object content;
}
