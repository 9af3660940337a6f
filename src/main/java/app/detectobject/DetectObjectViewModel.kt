/*
 * Holds the detect-object screen's state and turns an image path into a translation flow whose
 * results land in _uiState. processImage logs the chosen output language, then collects the image
 * translate task's flow, with its start, error and value handlers all bound to this view model.
 */
package app.detectobject

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.handlers.MultiCollector
import com.valvivia.translateapp.App
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.FlowCollector
import util.catchFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.support.LanguagePrefs
import result.Result
import translate.ImageRequest
import translate.ImageTranslateTask

class DetectObjectViewModel : ViewModel() {
    var imagePath: String? = null
    var lastUpdate = 0L
    var job: Job? = null
    /**
     * Starts as an empty Result; the activity callbacks post loading and failure straight into
     * this mutable flow.
     */
    val _uiState = MutableStateFlow(Result())
    val uiState = _uiState.asStateFlow()

    fun processImage(path: String, fromGallery: Boolean) {
        Bundle().apply {
            putString("output_language", LanguagePrefs.getToCode())
        }.also {
            App.instance.logEventWithParams(it, "LanguageLens_OutputLan_Click")
        }

        viewModelScope.launch {
            // Falls back to the code "en" when no target language is stored, although the event
            // logged above still carries the raw value.
            val toCode = LanguagePrefs.getToCode() ?: "en"

            ImageTranslateTask().buildFlow(ImageRequest(path, toCode))
                .onStart(StopIfEnabled(fromGallery, this@DetectObjectViewModel, null) as suspend FlowCollector<Any?>.() -> Unit)
                .catchFlow(ErrorDisplayCollector(this@DetectObjectViewModel, null) as suspend (Throwable) -> Unit)
                .collect(MultiCollector(this@DetectObjectViewModel, 2))
        }
    }

}
