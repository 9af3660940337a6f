package filepicker;

import app.util2.AppUtils;
import jl.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartTaskCoroutine extends rk.j_2 implements Function2 {

   public final SelectFileViewModel this$0;

   public StartTaskCoroutine(SelectFileViewModel viewModel, pk.a_2 $completion) {
      super(2, $completion);
      this.this$0 = viewModel;
   }

   /**
    * The emitted value is never read; each invocation only marks the view model scope as loading.
    */
   @Override
   public final pk.a_2 a(Object value, pk.a_2 $completion) {
      return new StartTaskCoroutine(this.this$0, $completion);
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      return ((StartTaskCoroutine) this.a((d_2) value, (pk.a_2) $completion)).k(Unit.INSTANCE);
   }

   @Override
   public final Object k(Object $result) {
      qk.a_2 suspended = qk.a_2.COROUTINE_SUSPENDED;
      lk.q_2.b($result);
      AppUtils.setLoadingState(this.this$0.scope);
      return Unit.INSTANCE;
   }
}
