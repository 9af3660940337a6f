/*
 * Suspend lambda run against a FlowCollector that only marks the view model's scope as loading
 * through AppUtils.setLoadingState. It emits nothing to the collector and never suspends.
 */
package filepicker;

import app.util2.AppUtils;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final SelectFileViewModel viewModel;

   public StartTaskCoroutine(SelectFileViewModel viewModel, Continuation $completion) {
      super(2, $completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation $completion) {
      // The collector argument is dropped; only the view model is carried to the new instance.
      return new StartTaskCoroutine(this.viewModel, $completion);
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      return ((StartTaskCoroutine) this.create((FlowCollector) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed value is a failure, so the loading state is then left unchanged.
      ResultKt.throwOnFailure($result);
      // Runs once for each invocation of the lambda.
      AppUtils.setLoadingState(this.viewModel.scope);
      return Unit.INSTANCE;
   }
}
