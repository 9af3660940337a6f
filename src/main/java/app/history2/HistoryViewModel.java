/*
 * Holds the history screen's Result in a MutableStateFlow that starts with a default-constructed
 * Result; scope is a read-only StateFlow view of that flow, so its collectors see every value
 * written to state.
 */
package app.history2;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import result.Result;

public final class HistoryViewModel extends ViewModel {
   public final MutableStateFlow<Result> state;
   public final StateFlow<Result> scope;

   public HistoryViewModel() {
      this.state = StateFlowKt.MutableStateFlow(new Result());
      this.scope = FlowKt.asStateFlow(this.state);
   }
}
