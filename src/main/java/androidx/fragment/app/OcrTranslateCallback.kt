/*
 * Splits a numbered translation into pieces, turns them into text-and-corner pairs, and hands them
 * to the result screen. The pairs are always stored first in ResultOcrActivity's static
 * translationItems. Kind 4 then opens the result through an ad step, and every other kind updates
 * an open ResultOcrActivity.
 */
package androidx.fragment.app

import android.graphics.Bitmap
import android.graphics.Point
import app.ocr.MatchIndexComparator
import app.translate.ResultCallback
import app.ui.actions.TranslatorAction
import com.valvivia.translateapp.domain.models.LanguageInfo
import com.valvivia.translateapp.ui.take_photo.preview.PreviewImageOcrActivity
import com.valvivia.translateapp.ui.take_photo.result.ResultOcrActivity
import elralio.OcrMatchHandler

/**
 * The app's translate-result callback of the camera translation, placed in this package by the
 * optimiser. The answer to "[0] line\n[1] line..." is cut at its "[n]" marks, and each piece is
 * paired, by n, with the corner points of [lines]. Kind 4: the first translation, asked by
 * PreviewImageOcrActivity ([owner]), opens ResultOcrActivity with the picture and the original
 * text ([extra]) through TranslatorAction 6. Kind 2: a new target language ([extra], a
 * LanguageInfo) on ResultOcrActivity ([owner]) redraws its overlay.
 */
class OcrTranslateCallback(
    val owner: Any,
    val lines: ArrayList<Pair<String, List<Point>>>,
    val bitmap: Bitmap?,
    val extra: Any?,
    val kind: Int
) : ResultCallback {
    override fun onResult(result: Any?) {
        // Each match takes the number inside "[n]" and, lazily, the text up to the next "[digits]"
        // or the end, leaving out the surrounding whitespace. DOT_MATCHES_ALL lets a piece span
        // lines. For example, "[0] Hola\n[1] Mundo" gives 0 with "Hola" and 1 with "Mundo". A null
        // result matches nothing.
        val matches = Regex("\\[(\\d+)]\\s*(.*?)\\s*(?=\\[\\d+]|$)", RegexOption.DOT_MATCHES_ALL)
            .findAll(result as String? ?: "")
        // The handler gets 0 for kind 4 and 1 for any other kind.
        val handler = OcrMatchHandler(lines, if (kind == 4) 0 else 1)
        @Suppress("UNCHECKED_CAST")
        val items = matches.sortedWith(MatchIndexComparator() as Comparator<MatchResult>)
            .mapIndexed { index, match -> handler(index, match) as Pair<String, List<Point>> }
            .toMutableList()
        ResultOcrActivity.translationItems = items
        if (kind == 4) {
            val preview = owner as PreviewImageOcrActivity
            // The bitmap is stored before showAdThen is called.
            ResultOcrActivity.capturedBitmap = bitmap
            // TranslatorAction 6 opens the result with the original text and closes the crop.
            preview.startupTaskLazy.value.showAdThen(false, TranslatorAction(6, preview, extra))
        } else {
            val activity = owner as ResultOcrActivity
            // A null language code falls back to "en".
            activity.viewModel.value.language = (extra as LanguageInfo).languageCode ?: "en"
            // The overlay is redrawn only when a bitmap is present, and it gets a copy of the
            // items.
            if (bitmap != null) {
                activity.binding.resultView.setBitmapAndLines(bitmap, ArrayList(items))
            }
            activity.updateTabHighlight(false)
            activity.resultAdapter?.dismiss()
        }
    }
}
