/*
 * Keeps the file screen's translation state in a flow exposed read-only as uiState, and runs at
 * most one translation job at a time.
 */
package filepicker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import result.Result
import result.ViewState

class SelectFileViewModel : ViewModel() {

    @JvmField
    val scope = MutableStateFlow(Result())
    private var job: Job? = null

    val uiState : StateFlow<Result> =
        scope.asStateFlow()


    fun startTranslation(path: String, languageOutput: String, limit: Long?) {
        // Cancelling first means a second start replaces the running translation instead of
        // overlapping it.
        job?.cancel()
        job = viewModelScope.launch {
            translateRequest(
                    path,
                    languageOutput,
                    limit,
                    this@SelectFileViewModel,
                )
        }
    }

    fun resetState() {
        // Cancelling first stops the running translation before its state is replaced with
        // INITIAL.
        job?.cancel()
        val new = Result()
        new.setState(ViewState.INITIAL,"initial ")
        new.value =null
        scope.value = new
    }
}
