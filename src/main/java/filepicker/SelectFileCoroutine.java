package filepicker;

import com.valvivia.translateapp.ui.select_file.SelectFileActivity;
import ads.interstitial.InterstitialManager;
import app.ui.actions.TranslatorAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectFileCoroutine extends rk.j_2 implements Function2 {

   public final SelectFileActivity activity;
   public final String $filePath$inlined;

   public SelectFileCoroutine(SelectFileActivity activity, String filePath, pk.a_2 $completion) {
      super(2, $completion);
      this.activity = activity;
      this.$filePath$inlined = filePath;
   }

   /**
    * The incoming value is ignored; only the captured activity and file path carry over.
    */
   @Override
   public final pk.a_2 a(Object value, pk.a_2 $completion) {
      return new SelectFileCoroutine(this.activity, this.$filePath$inlined, $completion);
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      return ((SelectFileCoroutine) this.a((gl.j0_2) value, (pk.a_2) $completion)).k(Unit.INSTANCE);
   }

   /**
    * The file action is handed to showAdThen rather than run here, so the selected path is only
    * processed through the interstitial manager.
    */
   @Override
   public final Object k(Object $result) {
      qk.a_2 suspended = qk.a_2.COROUTINE_SUSPENDED;
      lk.q_2.b($result);
      int ignored = SelectFileActivity.initialValue;
      SelectFileActivity activity = this.activity;
      ((InterstitialManager) activity.interstitialLazy.getValue()).showAdThen(false, new TranslatorAction(3, activity, this.$filePath$inlined));
      return Unit.INSTANCE;
   }
}
