/*
 * Applies a row action: ItemClickAction passes kind 1 for the delete button and kind 0 for the
 * star. The toggle updates FavoriteStore and posts a fresh copy of the list to favoritesState,
 * which the fragment then shows.
 */
package app.history

import androidx.lifecycle.viewModelScope
import app.support.FavoriteStore
import app.util2.AppUtils.postSuccess
import com.valvivia.translateapp.domain.models.HistoryInfo
import kotlinx.coroutines.launch

// kind 0 toggles the favorite flag of the item, any other kind deletes it
class HistoryItemAction(
    private val adapter: HistoryAdapter,
    private val kind: Int
) : (HistoryInfo) -> Unit {
    override fun invoke(info: HistoryInfo) {
        when (kind) {
            0 -> adapter.itemClickListener?.let {
                val viewModel = it.viewModel
                viewModel.viewModelScope.launch {
                    val items = (viewModel.favoritesState.value.value as List<*>?)?.toMutableList() ?: ArrayList()
                    // A null flag counts as unselected, so the toggle sets it to true and adds the
                    // entry to the store.
                    val selected = info.isSelected ?: false
                    val index = items.indexOfFirst { item -> (item as HistoryInfo).id == info.id }
                    // When no row has that id, the list is posted again unchanged, though the
                    // store is still updated.
                    if (index >= 0) items[index] = info.copy(isSelected = !selected)
                    // keep the favorite store in step with the new flag
                    if (!selected) {
                        FavoriteStore.add(info.contentInput, info.contentOutput, info.languageFrom, info.languageTo)
                    } else {
                        FavoriteStore.remove(info.contentInput, info.contentOutput, info.languageFrom, info.languageTo)
                    }
                    postSuccess(viewModel.favoritesState, items)
                }
            }
            else -> adapter.itemClickListener?.let {
                // Deletion is left to the view model.
                it.viewModel.deleteHistory(info)
            }
        }
    }
}
