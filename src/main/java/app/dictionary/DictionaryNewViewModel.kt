/*
 * Keeps two state flows for the dictionary screen. Each holds a Result that starts empty and is
 * replaced through AppUtils.postSuccess or postFailure. Edits to the recent words read from
 * DictionaryService, change the list, and write it back on the IO dispatcher. They do not update
 * recentWords themselves, so callers reload with loadRecentWords to see the change.
 */
package app.dictionary

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.support.DictionaryService
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import result.Result

/**
 * The new dictionary screen's state: the recent words (newest first, kept where
 * DictionaryService.loadRecentWords reads them) and the words suggested for the typed text.
 */
class DictionaryNewViewModel(application: Application) : AndroidViewModel(application) {
    val recentWords = MutableStateFlow(Result())
    val suggestions = MutableStateFlow(Result())

    suspend fun loadRecentWords() {
        val words = withContext(Dispatchers.IO) { DictionaryService.loadRecentWords(getApplication()) }
        AppUtils.postSuccess(recentWords, words)
    }

    /** Puts [word] first in the recent words, once. */
    suspend fun saveRecentWord(word: String) = withContext(Dispatchers.IO) {
        // Every earlier copy is removed before the word is prepended, so saving "cat" onto [dog,
        // cat] gives [cat, dog]; non-String entries are dropped.
        val words = DictionaryService.loadRecentWords(getApplication()).filterIsInstance<String>().filter { it != word }
        DictionaryService.saveRecentWords(getApplication(), listOf(word) + words)
    }

    suspend fun deleteRecentWord(word: String) = withContext(Dispatchers.IO) {
        // Removes every entry equal to word. A word that is not present leaves the list unchanged,
        // but the list is still written back.
        val words = DictionaryService.loadRecentWords(getApplication()).filterIsInstance<String>()
        DictionaryService.saveRecentWords(getApplication(), words.filter { it != word })
    }

    suspend fun deleteAllRecentWords() = withContext(Dispatchers.IO) {
        DictionaryService.saveRecentWords(getApplication(), emptyList())
    }

    /** The suggestions for [text]; none for blank text, a failure when the service can't answer. */
    suspend fun suggestWords(text: String) {
        try {
            // Only the service call moves to the IO dispatcher, and the post happens back on the
            // caller's context. Text is trimmed before the call, and blank text such as "  " posts
            // an empty list without calling the service.
            val words = if (text.isBlank()) emptyList() else withContext(Dispatchers.IO) { DictionaryService.suggest(text.trim()) }
            AppUtils.postSuccess(suggestions, words)
        } catch (e: Exception) {
            AppUtils.postFailure(suggestions, e)
        }
    }
}
