/*
 * Passed as a () -> Any? lambda; it reads the language codes when it runs, not when it was built.
 */
package app.ui.translatetext

import android.content.Intent
import app.support.LanguagePrefs
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.NAVIGATE_SCREEN_TYPE
import com.valvivia.translateapp.ui.result_translate.ResultNewActivity
import com.valvivia.translateapp.ui.translate_text.TranslateTextActivity

/**
 * Runs after the interstitial step of a finished translation on the translate-text screen: the
 * result screen opens with both texts and both languages, and KEY_NAVIGATE_SCREEN tells it where
 * it was opened from.
 */
class TranslateRunnable(
    private val activity: TranslateTextActivity,
    private val input: String?,
    private val result: String?,
    private val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val from = LanguagePrefs.getFromCode()
        val to = LanguagePrefs.getToCode()
        val intent = Intent(activity, ResultNewActivity::class.java)
        // input and result may be null; putExtra then stores a null string under the key.
        intent.putExtra("textInput", input)
        intent.putExtra("result", result)
        intent.putExtra("lgIn", from)
        intent.putExtra("lgOut", to)
        intent.putExtra("KEY_NAVIGATE_SCREEN", NAVIGATE_SCREEN_TYPE.TRANSLATE_SCREEN_TYPE.value)
        activity.startActivity(intent)
        // Applied right after startActivity, so this pair animates the switch to the result
        // screen.
        activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
        // Unit is returned because the lambda type requires a value.
        return Unit
    }
}
