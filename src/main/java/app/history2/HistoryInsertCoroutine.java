/*
 * Coroutine that removes one history entry. It copies the list in the view model's state, drops
 * the entries that HistoryIdMatcher(info, 1) accepts, and builds a History from info. It then
 * passes that History to HistoryStore.remove and posts the shortened copy back to the state as a
 * success. It does not suspend and finishes in a single invokeSuspend call.
 */
package app.history2;

import com.valvivia.translateapp.domain.models.History;
import com.valvivia.translateapp.domain.models.HistoryInfo;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import result.Result;
import app.history.HistoryIdMatcher;
import app.support.HistoryStore;
import app.util2.AppUtils;

public final class HistoryInsertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HistoryViewModel viewModel;
   public final HistoryInfo info;

   public HistoryInsertCoroutine(HistoryViewModel viewModel, HistoryInfo info, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.info = info;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new HistoryInsertCoroutine(this.viewModel, this.info, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((HistoryInsertCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(object);
      HistoryViewModel viewModel = this.viewModel;
      // The state's value may be null, in which case the list is treated as empty and nothing is
      // removed from it.
      List items = (List) viewModel.state.getValue().value;
      Collection copy;
      if (items != null) {
         // toMutableList builds a new list, so removing entries changes only the copy and leaves
         // the list object still held in state unchanged.
         copy = CollectionsKt.toMutableList((Collection) items);
      } else {
         copy = new ArrayList<>();
      }
      HistoryInfo info = this.info;
      HistoryIdMatcher matcher = new HistoryIdMatcher(info, 1);
      copy.removeIf(item -> matcher.invoke((HistoryInfo) item));
      Long id = info.getId();
      // A null id becomes 0 in the History passed to the store.
      History newHistory = new History(id != null ? id.longValue() : 0L, info.getContentInput(), info.getContentOutput(),
            info.getLanguageFrom(), info.getLanguageTo());
      HistoryStore.remove(newHistory);
      // The copy without the matched entries replaces the state's value as a success result.
      AppUtils.postSuccess(viewModel.state, copy);
      return Unit.INSTANCE;
   }
}
