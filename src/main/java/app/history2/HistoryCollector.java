/*
 * Coroutine lambda run for each Result it receives: it hands the Result to
 * AppUtils.handleFlowResult with a callback for the history fragment. Only the success branch
 * acts, submitting the Result's list to the fragment's collection; completion and failure do
 * nothing.
 */
package app.history2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.List;

import result.Callback;
import result.Result;
import app.util2.AppUtils;

public final class HistoryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final HistoryTranslatedFragment fragment;

   public HistoryCollector(HistoryTranslatedFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each call gets its own instance carrying the received Result in value, which invokeSuspend
      // then reads.
      HistoryCollector collector = new HistoryCollector(this.fragment, completion);
      collector.value = value;
      return collector;
   }

   @Override
   public final Object invoke(Object result, Object completion) {
      return ((HistoryCollector) this.create((Result) result, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows when the coroutine is resumed with a failure, so the handler runs only on a
      // normal resume.
      ResultKt.throwOnFailure(object);
      Result result = (Result) this.value;
      HistoryTranslatedFragment historyTranslatedFragment = this.fragment;
      AppUtils.handleFlowResult(historyTranslatedFragment, result, new Callback() {
         @Override
         public void onComplete() {
         }

         @Override
         public void onFailure() {
         }

         // A posted list goes to the screen's list.
         @Override
         public void onSuccess() {
            // The success value is cast to List, so a Result holding any other type fails at this
            // cast.
            historyTranslatedFragment.getBinding().collection.submitItems((List) result.value);
         }
      });
      return Unit.INSTANCE;
   }
}
