/*
 * Removes every entry in HistoryStore one at a time, then posts an empty list as the view model's
 * success state.
 */
package app.history2

import app.util2.AppUtils.postSuccess
import com.valvivia.translateapp.domain.models.HistoryInfo
import app.support.HistoryStore

fun clearHistories(viewModel: HistoryViewModel) {
  val views = HistoryStore.getAll()
  views.forEach { item ->
    HistoryStore.remove(item)
  }

  postSuccess(viewModel.state, emptyList<HistoryInfo>())
}
