/*
 * Coroutine body that forwards one Result to AppUtils.handleFlowResult together with a
 * SuggestResultCallback built with code 1. create makes a fresh copy holding the same activity and
 * stores the incoming value; invoke does that and runs the body at once, which finishes without
 * suspending and returns Unit.
 */
package app.dictionary;

import com.valvivia.translateapp.ui.dictionary.DictionaryNewActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import result.Result;
import app.util2.AppUtils;

public final class DictionarySecondAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DictionaryNewActivity activity;
    public Object value;

    public DictionarySecondAction(DictionaryNewActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DictionarySecondAction dictionaryNewActivityKt2 = new DictionarySecondAction(this.activity, continuation);
        dictionaryNewActivityKt2.value = obj;
        return dictionaryNewActivityKt2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Result, so any other type fails here with a
        // ClassCastException.
        return ((DictionarySecondAction) create((Result) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; otherwise the body goes on with the
        // stored Result.
        ResultKt.throwOnFailure(obj);
        Result result = (Result) this.value;
        DictionaryNewActivity activity = this.activity;
        AppUtils.handleFlowResult(activity, result, new SuggestResultCallback(activity, result, 1));
        return Unit.INSTANCE;
    }
}
