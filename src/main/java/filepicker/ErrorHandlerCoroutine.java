/*
 * Suspend lambda that takes a Throwable and posts it as a failure to the view model's scope
 * through AppUtils.postFailure. invoke builds a fresh instance holding the error and runs its body
 * at once. The body never suspends and returns Unit.
 */
package filepicker;

import app.util2.AppUtils;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public Object error;
   public final SelectFileViewModel viewModel;

   public ErrorHandlerCoroutine(SelectFileViewModel viewModel, Continuation $completion) {
      // 2 is the lambda's arity, matching Function2.
      super(2, $completion);
      this.viewModel = viewModel;
   }

   /**
    * Keeps the Throwable in error for invokeSuspend to read; invoke casts the value first, so anything else
    * fails with ClassCastException.
    */
   @Override
   public final Continuation create(Object value, Continuation $completion) {
      ErrorHandlerCoroutine coroutine = new ErrorHandlerCoroutine(this.viewModel, $completion);
      coroutine.error = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      return ((ErrorHandlerCoroutine) this.create((Throwable) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed value is a failure, before the stored error is posted.
      ResultKt.throwOnFailure($result);
      Throwable error = (Throwable) this.error;
      // The error goes to the view model's scope, so it must be set before this lambda runs.
      AppUtils.postFailure(this.viewModel.scope, error);
      return Unit.INSTANCE;
   }
}
