package app.history2

import app.util2.AppUtils.postSuccess
import com.valvivia.translateapp.domain.models.HistoryInfo
import storage.HistoryStore

fun clearHistories(viewModel: HistoryViewModel) {
  val views = HistoryStore.getHistories()
  views.forEach { item ->
    HistoryStore.delete(item)
  }

  // An empty list is posted after deleting each record so the screen matches the cleared store.
  postSuccess(viewModel.state, emptyList<HistoryInfo>())
}
