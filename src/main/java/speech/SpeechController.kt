package speech

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * Reads a text aloud with the device's text-to-speech engine, in the language last set. A text
 * asked for before the engine is ready is spoken once it is.
 */
class SpeechController(context: Context) : TextToSpeech.OnInitListener {

    private val tts = TextToSpeech(context.applicationContext, this)
    private var ready = false
    private var language: String? = null
    private var pending: String? = null

    override fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
        pending?.let { speak(it) }
        pending = null
    }

    fun setLanguage(code: String?) {
        language = code
    }

    fun speak(text: String?) {
        if (!ready) {
            pending = text
            return
        }
        language?.let { tts.setLanguage(Locale(it)) }
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    fun stop() {
        pending = null
        if (ready) tts.stop()
    }
}
