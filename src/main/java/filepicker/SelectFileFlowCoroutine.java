/*
 * Suspend lambda that collects Result values for the activity. create stores each value in L$0,
 * and invokeSuspend passes it to AppUtils.handleActivityFlowResult together with a
 * MultiTaskHandler built from the activity and the same Result.
 */
package filepicker;

import com.valvivia.translateapp.ui.select_file.SelectFileActivity;
import app.databinding.MultiTaskHandler;
import app.util2.AppUtils;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import result.Result;

public final class SelectFileFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public Object L$0;
   public final SelectFileActivity activity;

   public SelectFileFlowCoroutine(SelectFileActivity activity, Continuation $completion) {
      super(2, $completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation $completion) {
      SelectFileFlowCoroutine coroutine = new SelectFileFlowCoroutine(this.activity, $completion);
      // Keeps the emitted value for invokeSuspend to read; each emission gets its own instance.
      coroutine.L$0 = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      // A value that is not a Result throws ClassCastException here.
      return ((SelectFileFlowCoroutine) this.create((Result) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      Result result = (Result) this.L$0;
      SelectFileActivity activity = this.activity;
      // The same Result goes both to the helper and into the handler, so both see one value.
      AppUtils.handleActivityFlowResult(activity, result, new MultiTaskHandler(7, activity, result));
      return Unit.INSTANCE;
   }
}
