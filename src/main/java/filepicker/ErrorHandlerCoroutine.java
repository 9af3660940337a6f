package filepicker;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorHandlerCoroutine extends rk.j_2 implements Function2 {

   public Object error;
   public final SelectFileViewModel this$0;

   public ErrorHandlerCoroutine(SelectFileViewModel viewModel, pk.a_2 $completion) {
      super(2, $completion);
      this.this$0 = viewModel;
   }

   /**
    * Keeps the Throwable in error for k to read; invoke casts the value first, so anything else
    * fails with ClassCastException.
    */
   @Override
   public final pk.a_2 a(Object value, pk.a_2 $completion) {
      ErrorHandlerCoroutine coroutine = new ErrorHandlerCoroutine(this.this$0, $completion);
      coroutine.error = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      return ((ErrorHandlerCoroutine) this.a((Throwable) value, (pk.a_2) $completion)).k(Unit.INSTANCE);
   }

   /**
    * Every error is posted as a failure to the view model scope.
    */
   @Override
   public final Object k(Object $result) {
      qk.a_2 suspended = qk.a_2.COROUTINE_SUSPENDED;
      lk.q_2.b($result);
      Throwable error = (Throwable) this.error;
      AppUtils.postFailure(this.this$0.scope, error);
      return Unit.INSTANCE;
   }
}
