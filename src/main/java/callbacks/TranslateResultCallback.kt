/*
 * activity is typed Any and is cast according to mode, so the mode must match the screen passed
 * in, or the cast throws ClassCastException.
 */
package callbacks

import app.permission.LoadingDialog
import app.support.HistoryStore
import app.support.LanguagePrefs
import app.translate.ResultCallback
import app.ui.actions.ResultNavigationAction
import app.ui.translatetext.TranslateRunnable
import com.valvivia.translateapp.ui.text_translate.input_text.InputActivity
import com.valvivia.translateapp.ui.translate_text.TranslateTextActivity

/**
 * Takes a finished translation of [text]: closes the loading dialog, keeps the pair in the
 * history, then after the interstitial step opens the result screen. Mode 12 comes from
 * InputActivity (old result screen), mode 15 from TranslateTextActivity (new result screen).
 */
class TranslateResultCallback(
    private val activity: Any,
    private val loading: LoadingDialog,
    private val text: String,
    private val mode: Int
) : ResultCallback {

    override fun onResult(result: Any?) {
        val translated = result as String?
        if (loading.isShowing) {
            loading.dismiss()
        }
        // The pair is stored even when translated is null. The language codes are read when the
        // result arrives, not when the request was made.
        HistoryStore.add(text, translated, LanguagePrefs.getFromCode(), LanguagePrefs.getToCode())
        when (mode) {
            15 -> {
                val screen = activity as TranslateTextActivity
                // The 1 passed to TranslateRunnable is fixed here and does not follow mode.
                screen.interstitialManager().showAdThen(false, TranslateRunnable(screen, text, translated, 1))
            }
            else -> {
                val screen = activity as InputActivity
                // Any mode other than 15, such as 12, takes this branch and passes its mode on to
                // ResultNavigationAction.
                screen.adLoader.showAdThen(false, ResultNavigationAction(screen, text, translated, mode))
            }
        }
    }
}
