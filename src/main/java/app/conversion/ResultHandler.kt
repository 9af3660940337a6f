/*
 * Turns recognised speech into a translation request, and the translation that comes back into a
 * stored bubble. onSpeechResult sends the words off with a new handler of kind 4 or 3 that keeps
 * the spoken text, and that handler's onResult adds the bubble through the fragment's view model.
 * Language codes are read from LanguagePrefs at each step and are not kept.
 */
package app.conversion

import app.support.LanguagePrefs
import app.support.SpeechResultListener
import app.translate.ResultCallback
import com.valvivia.translateapp.domain.models.ConversionInfo

/**
 * The parallel conversation's speech and translation steps, by kind:
 * 0 the From speaker's words, translated into the To language; 1 the To speaker's words,
 * translated into the From language; 2 and 3 (a quick sentence) and 4 the translation of [text]
 * coming back, which becomes a bubble. Like the face-to-face layout, a bubble translated into
 * the From language is a left one.
 */
class ResultHandler(
    private val fragment: ConversionFragment,
    private val kind: Int,
    private val text: String = ""
) : SpeechResultListener, ResultCallback {

    override fun onSpeechResult(input: String) {
        // Any kind other than 0 is handled as the To speaker.
        when (kind) {
            0 -> fragment.translateText(LanguagePrefs.getFromCodeTalk(), LanguagePrefs.getToCodeTalk(), input, ResultHandler(fragment, 4, input))
            else -> fragment.translateText(LanguagePrefs.getToCodeTalk(), LanguagePrefs.getFromCodeTalk(), input, ResultHandler(fragment, 3, input))
        }
    }

    override fun onResult(result: Any?) {
        // A null result stops here and adds no bubble, and a result that is not a String fails the
        // cast.
        val translated = result as String? ?: return
        val from = LanguagePrefs.getFromCodeTalk()
        val to = LanguagePrefs.getToCodeTalk()
        // With From en and To fr, kind 4 builds (text, en, translated, fr, false), and any other
        // kind builds (text, fr, translated, en, true).
        val info = when (kind) {
            4 -> ConversionInfo(null, text, from, translated, to, false)
            else -> ConversionInfo(null, text, to, translated, from, true)
        }
        // The list scrolls to the new bubble once it shows.
        fragment.conversationStarted = true
        fragment.viewModel.addConversion(info)
    }
}
