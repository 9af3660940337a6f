package app.dispatch2

import android.app.Dialog as Fragment
import android.graphics.Bitmap
import android.graphics.Point
import app.databinding.ResultBinding as ResultOcrBinding
import app.ocr.MatchIndexComparator
import elralio.OcrMatchHandler
import app.translate.ResultCallback
import app.ui.translatetext.TranslateRunnable
import com.valvivia.translateapp.domain.models.LanguageInfo
import com.valvivia.translateapp.ui.take_photo.result.ResultOcrActivity
import com.valvivia.translateapp.ui.translate_text.TranslateTextActivity

// type selects the branch taken in onResult: 2 the camera translation's result screen, any other
// the translate-text screen. The other members were libraries' code merged in by the optimiser
// (CameraX's capture-session surfaces and zoom and still-capture commands, Media3's track list,
// Firebase's traced component factory, a model-file download); they wait, left out, in
// DispatchAdapterLibraryCases.kt. Nothing in the tree constructs this class: the camera
// translation's result screen redraws through androidx.fragment.app.OcrTranslateCallback kind 2, and the
// translate-text screen through callbacks.TranslateResultCallback.
class DispatchAdapter(
    val type: Int,
    val target: Any?,
    val arg: Any?,
) : ResultCallback {
    override fun onResult(result: Any?) {
        val extra = arg
        val text = result as String?
        when (type) {
            2 -> {
                val list = ResultOcrActivity.translationItems
                val activity = target as ResultOcrActivity
                // Each match is one "[n] text" segment: group 1 is the number, group 2 the trimmed
                // text up to the next marker or the end. DOT_MATCHES_ALL lets a segment span
                // lines, so "[1] Hello\n[2] World" gives ("1", "Hello") and ("2", "World").
                val matches = Regex(
                    "\\[(\\d+)]\\s*(.*?)\\s*(?=\\[\\d+]|$)",
                    RegexOption.DOT_MATCHES_ALL
                ).findAll(
                    text!!
                )
                val comparator = MatchIndexComparator()
                val sorted = matches.sortedWith(comparator as Comparator<MatchResult>)
                val handler = OcrMatchHandler(list as ArrayList<*>?, 1)
                val items = sorted.mapIndexed(handler).toMutableList() as MutableList<Pair<String, List<Point>>>
                val viewModel = activity.viewModel.value
                // Falls back to "en" when the language carries no code.
                val languageCode = (extra as LanguageInfo).languageCode ?: "en"
                viewModel!!.language = languageCode
                // The new items are stored before rendering, so the overlay draws this result and
                // not the previous one.
                ResultOcrActivity.translationItems = items
                val bitmap: Bitmap? = ResultOcrActivity.capturedBitmap
                if (bitmap != null) {
                    val binding = activity.binding as ResultOcrBinding?
                    val list2 = ResultOcrActivity.translationItems as ArrayList<Pair<String, List<Point>>>
                    binding!!.resultView.setBitmapAndLines(bitmap, list2)
                }
                activity.updateTabHighlight(false)
                val fragment: Fragment? = activity.resultAdapter
                // Dismissed only while attached, so a fragment that was never shown or is already
                // removed is left alone.
                if (fragment != null && fragment.isShowing) {
                    val dialog = activity.resultAdapter
                    dialog?.dismiss()
                }
            }

            else -> {
                val activity = target as TranslateTextActivity
                activity.interstitialManager().showAdThen(false, TranslateRunnable(activity, extra as String?, text, 1))
                return
            }
        }
    }
}
