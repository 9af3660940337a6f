package app.history2;

import androidx.lifecycle.ViewModel;

import app.flow.MutableStateFlow;
import app.flow.StateFlow;
import app.flow.StateFlows;

import app.adimage.AppUtils;

import result.Result;

public final class HistoryViewModel extends ViewModel {
   public final MutableStateFlow state;
   public final StateFlow scope;

   public HistoryViewModel() {
      this.state = StateFlows.create(new Result());
      this.scope = AppUtils.wrapFlow(this.state);
   }
}
