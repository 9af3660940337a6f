package app.history2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.continuation.Continuation;
import app.intrinsics.CoroutineSingletons;
import app.results.ResultKt;
import app.coroutines.ContinuationImpl;
import result.Result;
import app.converters.JsonResponseConverter;
import app.util2.AppUtils;

public final class HistoryCollector extends ContinuationImpl implements Function2 {
   public Object value;
   public final HistoryTranslatedFragment fragment;

   public HistoryCollector(HistoryTranslatedFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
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
      ResultKt.throwOnFailure(object);
      Result result = (Result) this.value;
      HistoryTranslatedFragment historyTranslatedFragment = this.fragment;
      AppUtils.handleFlowResult(historyTranslatedFragment, result, new JsonResponseConverter(16, historyTranslatedFragment, result));
      return Unit.INSTANCE;
   }
}
