package app.ocr

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Holds the selected target language, read from [SavedStateHandle] and defaulting to "en".
 */
class LanguageViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    companion object {
        private const val KEY_LANGUAGE_SELECTED = "KEY_LANGUAGE_SELECTED"
    }

    /**
     * The value is read once, at construction. Later assignments are not written back to
     * savedStateHandle.
     */
    var language: String = savedStateHandle.get<String>(KEY_LANGUAGE_SELECTED) ?: "en"
}
