/*
 * Reads the image path and chosen language from saved state; the language falls back to "en" when
 * absent.
 */
package elralio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class LanguagePathViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val path: String? = savedStateHandle.get<String>("KEY_PATH")
    var language: String = savedStateHandle.get<String>("KEY_LANGUAGE_SELECTED") ?: "en"
}
