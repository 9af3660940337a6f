/*
 * Suspend lambda run in a CoroutineScope for a chosen file path. Its body fetches the activity's
 * interstitial through a lazy holder and calls showAdThen with false and a TranslatorAction
 * carrying the activity and the path. The body runs straight through without suspending.
 */
package filepicker;

import com.valvivia.translateapp.ui.select_file.SelectFileActivity;
import app.ui.actions.TranslatorAction;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final SelectFileActivity activity;
   public final String filePath;

   public SelectFileCoroutine(SelectFileActivity activity, String filePath, Continuation $completion) {
      super(2, $completion);
      this.activity = activity;
      this.filePath = filePath;
   }

   @Override
   public final Continuation create(Object value, Continuation $completion) {
      // The scope argument is ignored; each run reuses the same activity and path.
      return new SelectFileCoroutine(this.activity, this.filePath, $completion);
   }

   @Override
   public final Object invoke(Object value, Object $completion) {
      return ((SelectFileCoroutine) this.create((CoroutineScope) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed value is a failure, so nothing below runs in that case.
      ResultKt.throwOnFailure($result);
      int ignored = SelectFileActivity.initialValue;
      SelectFileActivity activity = this.activity;
      // getValue creates the interstitial on first access and returns that same one afterwards.
      activity.interstitialLazy.getValue().showAdThen(false, new TranslatorAction(3, activity, this.filePath));
      return Unit.INSTANCE;
   }
}
