package speech

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.VOLUMN_TYPE
import java.util.Locale

/**
 * Reads a text aloud with the device's text-to-speech engine, in the language last set. A text
 * asked for before the engine is ready is spoken once it is.
 *
 * Each step is reported twice: as a VOLUMN_TYPE to [volumeListener] (PREPARE when idle, LOADING
 * until the engine starts, PLAYING while it speaks) and as that state's icon to
 * [stateChangeListener]. Both are called on the main thread.
 */
class SpeechController(context: Context) : TextToSpeech.OnInitListener {

    private val tts = TextToSpeech(context.applicationContext, this)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var ready = false
    private var language: String? = null
    private var pending: String? = null

    var volumeListener: ((VOLUMN_TYPE) -> Unit)? = null
    var stateChangeListener: ((Int) -> Unit)? = null

    init {
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) = post(VOLUMN_TYPE.PLAYING)
            override fun onDone(utteranceId: String?) = post(VOLUMN_TYPE.PREPARE)
            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) = post(VOLUMN_TYPE.PREPARE)
        })
        // The engine is let go when the activity that made this controller is destroyed.
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = tts.shutdown()
        })
    }

    override fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
        pending?.let { speak(it) }
        pending = null
    }

    fun setLanguage(code: String?) {
        language = code
    }

    fun speak(text: String?) {
        setState(VOLUMN_TYPE.LOADING)
        if (!ready) {
            pending = text
            return
        }
        language?.let { tts.setLanguage(Locale.forLanguageTag(it.replace('_', '-'))) }
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID)
    }

    /** Speaks [text] in the language [code]. */
    fun speak(text: String?, code: String) {
        setLanguage(code)
        speak(text)
    }

    fun stop() {
        pending = null
        if (ready) tts.stop()
    }

    /** Shows the idle state before anything is spoken. */
    fun prepare() {
        setState(VOLUMN_TYPE.PREPARE)
    }

    /** Stops any speech and goes back to the idle state. */
    fun reset() {
        stop()
        setState(VOLUMN_TYPE.PREPARE)
    }

    private fun post(state: VOLUMN_TYPE) {
        mainHandler.post { setState(state) }
    }

    private fun setState(state: VOLUMN_TYPE) {
        volumeListener?.invoke(state)
        stateChangeListener?.invoke(
            when (state) {
                VOLUMN_TYPE.PREPARE -> R.drawable.ic_text_mic
                VOLUMN_TYPE.LOADING -> R.drawable.ic_volume_high_blue
                VOLUMN_TYPE.PLAYING -> R.drawable.ic_stop
            }
        )
    }

    companion object {
        private const val UTTERANCE_ID = "speech"
    }
}
