/*
 * Acts as the collector block for a flow of Result values on the detect-object screen. The
 * coroutine machinery calls invoke with each emitted value. invoke uses create to make a fresh
 * instance holding that value and the activity, then runs its invokeSuspend, which hands the
 * Result to AppUtils.handleFlowResult. The block never suspends and always ends with Unit.
 */
package app.detectobject;

import com.valvivia.translateapp.ui.detect_object.DetectObjectActivity;

import app.util2.AppUtils;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import result.Result;

public final class DetectResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the emitted Result. It stays null until create sets it, so invokeSuspend is meant to
     * run on an instance made by create.
     */
    public Object value;
    public final DetectObjectActivity activity;

    public DetectResultCollector(DetectObjectActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
	public final Continuation create(Object obj, Continuation continuation) {
        DetectResultCollector collector = new DetectResultCollector(activity, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Result fails here with ClassCastException, before any
        // handling.
        return ((DetectResultCollector) create((Result) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
	public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; invoke passes Unit, which does not.
        ResultKt.throwOnFailure(obj);
        Result flowResult = (Result) this.value;
        DetectObjectActivity activity = this.activity;
        // Each emission builds a new DetectResultCallback(activity, flowResult) and passes it to
        // handleFlowResult together with the same Result.
        AppUtils.handleFlowResult(activity, flowResult, new DetectResultCallback(activity, flowResult));
        return Unit.INSTANCE;
    }
}
