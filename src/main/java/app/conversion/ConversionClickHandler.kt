package app.conversion

import app.support.LanguagePrefs

// Translates the given text with the output language as source and the input language as target
class ConversionClickHandler(private val fragment: ConversionFragment, private val eventId: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        // Only ids 8 and 5 do anything; any other id is a no-op. Both use the same language order
        // and differ only in the ResultHandler id passed on.
        when (eventId) {
            8 -> {
                val outputLanguage = LanguagePrefs.getToCodeTalk()
                val inputLanguage = LanguagePrefs.getFromCodeTalk()
                fragment.translateText(outputLanguage, inputLanguage, text, ResultHandler(fragment, 2))
            }
            5 -> {
                val outputLanguage = LanguagePrefs.getToCodeTalk()
                val inputLanguage = LanguagePrefs.getFromCodeTalk()
                fragment.translateText(outputLanguage, inputLanguage, text, ResultHandler(fragment, 3))
            }
        }
    }
}
