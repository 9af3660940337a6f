/*
 * Holds the translation screen's source text, result and languages restored from the saved-state
 * handle, each defaulting to an empty string, and exposes dictionary lookups through a read-only
 * state flow. The lookup flow gets start, error and collect handlers, the last of which posts each
 * DictionaryInfo into stateFlow.
 */
package app.result.handlers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import result.Result
import translate.DictionaryLookupTask
import translate.WordRequest

class TranslateViewModel(handle: SavedStateHandle) : ViewModel() {

    val stateFlow = MutableStateFlow(Result())
    val state = stateFlow.asStateFlow()

    val textInput: String = handle["textInput"] ?: ""
    var result: String= handle["result"] ?: ""
    var inLang: String = handle["lgIn"] ?: ""
    var outLang: String = handle["lgOut"] ?: ""

    private fun getData(text: String) = viewModelScope.launch {
        val data = DictionaryLookupTask().buildFlow(WordRequest(text))
        data.onStart(ResultPlaceholderCoroutine(2, null) as suspend FlowCollector<Any?>.() -> Unit)
            .catch(ResultErrorHandler(this@TranslateViewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .collect(MultiCollector(this@TranslateViewModel, 0))
    }

    /**
     * Runs after the property initializers above, so outLang and result already hold their
     * restored values.
     */
    init {
        if (outLang == "en") {
            getData(result)
        }
    }
}
