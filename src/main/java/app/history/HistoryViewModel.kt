/*
 * Keeps the favourites list as a Result in a StateFlow. Deleting removes the entry from
 * FavoriteStore first, then posts the current list without it, so the screen updates without
 * reloading the store.
 */
package app.history

import androidx.lifecycle.ViewModel
import app.support.FavoriteStore
import app.util2.AppUtils.postSuccess
import com.valvivia.translateapp.domain.models.HistoryInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import result.Result

/**
 * State of the favourites tab (HistoryFragment): the listed favourites, posted as a Result.
 */
class HistoryViewModel : ViewModel() {
    val favoritesState = MutableStateFlow(Result())
    val favoritesFlow = favoritesState.asStateFlow()

    /** Removes [info] from the favourites and from the listed ones. */
    fun deleteHistory(info: HistoryInfo) {
        FavoriteStore.remove(info.contentInput, info.contentOutput, info.languageFrom, info.languageTo)
        // A null value becomes an empty list, so deleting before anything is listed posts an empty
        // success.
        val items = (favoritesState.value.value as List<*>?).orEmpty()
        // Entries are matched by id, so every listed entry with that id is dropped.
        postSuccess(favoritesState, items.filterNot { (it as HistoryInfo).id == info.id })
    }
}
