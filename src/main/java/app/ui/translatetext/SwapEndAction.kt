/*
 * Any side other than 0 picks the target label.
 */
package app.ui.translatetext

import com.valvivia.translateapp.ui.translate_text.TranslateTextActivity

/**
 * Ends the language swap animation: the label slid out (0 the source, 1 the target) returns to
 * its place and fades back in.
 */
class SwapEndAction(
    private val activity: TranslateTextActivity,
    private val side: Int
) : Runnable {

    override fun run() {
        val label = if (side == 0) activity.binding.languageFromText else activity.binding.languageToText
        // The offset resets at once and only the alpha animates, over 300 ms, so the label snaps
        // back and then fades in.
        label.translationX = 0f
        label.animate().alpha(1f).setDuration(300L).start()
    }
}
