/*
 * Coroutine body that receives each Result and hands it, with the fragment, to
 * AppUtils.handleFlowResult. It supplies a ListUpdateCallback with direction 1, so updates land in
 * the second collection.
 */
package conversation;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import result.Result;

public final class ResultsSuccessCoroutineAlt extends rk.j_2 implements Function2 {

   public Object L$0;
   public final OppositeConversionFragment this$0;

   public ResultsSuccessCoroutineAlt(OppositeConversionFragment fragment, pk.a_2 $completion) {
      super(2, $completion);
      this.this$0 = fragment;
   }

   @Override
   public final pk.a_2 a(Object value, pk.a_2 $completion) {
      // A fresh instance per value keeps each Result in its own L$0, so k reads the value that
      // this invocation was given.
      ResultsSuccessCoroutineAlt coroutine = new ResultsSuccessCoroutineAlt(this.this$0, $completion);
      coroutine.L$0 = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      return ((ResultsSuccessCoroutineAlt) this.a((Result) value, (pk.a_2) $completion)).k(Unit.INSTANCE);
   }

   @Override
   public final Object k(Object $result) {
      qk.a_2 suspended = qk.a_2.COROUTINE_SUSPENDED;
      lk.q_2.b($result);
      Result result = (Result) this.L$0;
      OppositeConversionFragment fragment = this.this$0;
      // Direction 1 is the only difference from ResultsSuccessCoroutine; it routes the update to
      // secondContent.
      AppUtils.handleFlowResult(fragment, result, new ListUpdateCallback(fragment, result, 1));
      return Unit.INSTANCE;
   }
}
