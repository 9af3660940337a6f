package app.conversion

import app.support.LanguagePrefs
import com.valvivia.translateapp.domain.models.ConversionInfo
import com.valvivia.translateapp.domain.models.VOLUMN_TYPE

// Translates the given text with the output language as source and the input language as target
class ConversionClickHandler(private val fragment: ConversionFragment, private val eventId: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        // Only ids 8 and 5 do anything; any other id is a no-op. Both use the same language order
        // and differ only in the ResultHandler id passed on.
        when (eventId) {
            8 -> {
                val outputLanguage = LanguagePrefs.getToCodeTalk()
                val inputLanguage = LanguagePrefs.getFromCodeTalk()
                fragment.translateText(outputLanguage, inputLanguage, text, ResultHandler(fragment, 2, text))
            }
            5 -> {
                val outputLanguage = LanguagePrefs.getToCodeTalk()
                val inputLanguage = LanguagePrefs.getFromCodeTalk()
                fragment.translateText(outputLanguage, inputLanguage, text, ResultHandler(fragment, 3, text))
            }
        }
    }

    /** The fragment the adapter's copy action copies through. */
    val target: ConversionFragment get() = fragment

    /**
     * The adapter's speaker tap: reads the bubble's translation aloud in its language, or stops
     * it while it plays.
     */
    fun updateItem(info: ConversionInfo) {
        if (info.isAudio == VOLUMN_TYPE.PLAYING) {
            fragment.adLoader.reset()
            return
        }
        fragment.viewModel.current = info
        fragment.adLoader.speak(info.messageDes, info.languageCodeDes ?: "en")
    }
}
