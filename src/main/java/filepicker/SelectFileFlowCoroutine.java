package filepicker;

import com.valvivia.translateapp.ui.select_file.SelectFileActivity;
import app.databinding.MultiTaskHandler;
import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import result.Result;

public final class SelectFileFlowCoroutine extends rk.j_2 implements Function2 {

   public Object L$0;
   public final SelectFileActivity activity;

   public SelectFileFlowCoroutine(SelectFileActivity activity, pk.a_2 $completion) {
      super(2, $completion);
      this.activity = activity;
   }

   /**
    * Each emitted value gets a fresh instance holding its Result in L$0, so emissions do not share
    * state.
    */
   @Override
   public final pk.a_2 a(Object value, pk.a_2 $completion) {
      SelectFileFlowCoroutine coroutine = new SelectFileFlowCoroutine(this.activity, $completion);
      coroutine.L$0 = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      return ((SelectFileFlowCoroutine) this.a((Result) value, (pk.a_2) $completion)).k(Unit.INSTANCE);
   }

   /**
    * Each Result goes to handleActivityFlowResult together with a handler built on that same
    * activity and Result.
    */
   @Override
   public final Object k(Object $result) {
      qk.a_2 suspended = qk.a_2.COROUTINE_SUSPENDED;
      lk.q_2.b($result);
      Result result = (Result) this.L$0;
      SelectFileActivity activity = this.activity;
      AppUtils.handleActivityFlowResult(activity, result, new MultiTaskHandler(7, activity, result));
      return Unit.INSTANCE;
   }
}
