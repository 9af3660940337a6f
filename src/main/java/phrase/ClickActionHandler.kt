package phrase

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

import com.google.mlkit.vision.text.Text

import com.valvivia.translateapp.App
import com.valvivia.translateapp.data.model.Phonetic
import com.valvivia.translateapp.domain.models.LanguageInfo
import com.valvivia.translateapp.ui.phrase.detail.PhraseDetailActivity
import com.valvivia.translateapp.ui.result_translate.ResultNewActivity
import com.valvivia.translateapp.ui.select_file.result_file.ResultFileActivity
import com.valvivia.translateapp.ui.take_photo.preview.PreviewImageOcrActivity

import app.support.LanguagePrefs

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

/**
 * Runs one of several click or result actions chosen by kind. target and extra are cast to the
 * types that kind expects, so a wrong pairing throws ClassCastException. Kind 4 and the
 * default were library code merged in by the optimiser; they wait, left out, in
 * ClickActionHandlerLibraryCases.kt, and any other kind does nothing here.
 */
class ClickActionHandler(val kind: Int, val target: Any, val extra: Any?) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The picked language becomes the target; a value that is not a LanguageInfo
                // throws here.
                LanguagePrefs.setToCode((value as LanguageInfo).languageCode)
                val phraseDetailActivity = target as PhraseDetailActivity
                // Loads the phrases for the key in extra. The expanded row is then cleared,
                // because setItems keeps expandedPosition and expandedText and would otherwise
                // show an old result under a different phrase.
                phraseDetailActivity.adapter?.setItems(PhraseDetailActivity.getPhrases(extra as String))
                val adapter = phraseDetailActivity.adapter
                if (adapter != null) {
                    adapter.expandedPosition = -1
                    adapter.expandedText = ""
                    adapter.notifyDataSetChanged()
                }
                // The label is read from the stored language code.
                val languageName = LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())
                (phraseDetailActivity.binding.tvLanguage as AppCompatTextView).text = languageName
                // An open translator screen translates again into the new target.
                App.instance.sdkConfig?.refreshTranslation()
            }
            1 -> {
                val hashLocsOut = target as MutableList<Pair<String, List<Point>>>
                // extra pairs the crop screen with the cropped picture.
                val callback = extra as Pair<PreviewImageOcrActivity, Bitmap>
                // Every line adds a "\n", blank lines included. Lines "Hi" and "" give "Hi\n\n"
                // here but only one entry in hashLocsOut.
                var locDetected = ""
                // collect the text of every recognized line and the corner points of the non-blank ones
                for (textBlock in (value as Text).textBlocks) {
                    val block = textBlock as Text.TextBlock
                    val lines = block.lines
                    for (lineItem in lines) {
                        val line: Text.Line = lineItem
                        val word = line.text ?: ""
                        locDetected = locDetected + word + "\n"
                        val rect = line.cornerPoints
                        // A line is kept only if it has text and at least four corner points;
                        // anything else is left out of hashLocsOut.
                        if (!word.isBlank() && rect != null && rect.size >= 4) {
                            val pointsList = rect.map { point -> Point(point.x, point.y) }
                            hashLocsOut.add(Pair(word, pointsList))
                        }
                    }
                }

                if (hashLocsOut.isEmpty()) {
                    callback.first.showNoText()
                } else {
                    val preview = callback.first
                    val resultDialog = preview.cropDialog
                    // The dialog is dismissed only while it is showing.
                    if (resultDialog != null && resultDialog.isShowing) {
                        preview.cropDialog?.dismiss()
                    }
                    // Each block is prefixed with its index in hashLocsOut. Entries "Hi" and "Bye"
                    // give "[0] Hi\n[1] Bye".
                    val blocksText = hashLocsOut
                        .mapIndexed { index, pair -> "[$index] ${pair.first}" }
                        .joinToString("\n")
                    val path = preview.viewModel.value.language
                    val bitmap = callback.second
                    // This cast requires the list passed as target to be an ArrayList.
                    val hashLocs = hashLocsOut as ArrayList<Pair<String, List<Point>>>
                    val onTranslated = androidx.fragment.app.OcrTranslateCallback(preview, hashLocs, bitmap, locDetected, 4)
                    // The source language is "auto"; the target comes from the preview's view
                    // model.
                    LanguagePrefs.translateInBackground(preview, blocksText, "auto", path, onTranslated)
                }
            }
            2 -> {
                val phonetic = target as Phonetic
                val resultActivity = extra as ResultNewActivity
                value as View
                // An empty audio string does nothing, and any current player keeps running.
                if (phonetic.audio.length > 0) {
                    // release the previous player, then build a new one for the audio and start it
                    resultActivity.player?.release()
                    val audioUrl = phonetic.audio
                    val videoPlayer = ExoPlayer.Builder(resultActivity).build()
                    videoPlayer.setMediaItem(MediaItem.fromUri(audioUrl))
                    videoPlayer.prepare()
                    // The player is stored so the next click releases it before building a new
                    // one.
                    resultActivity.player = videoPlayer
                    videoPlayer.play()
                }
            }
            3 -> {
                value as View
                App.instance.logEvent("FL_Result_Share_Click")
                val sharedDir: Context = target as ResultFileActivity
                val fileToShare = extra as File
                // The authority must match the FileProvider entry declared for this package.
                // getUriForFile throws IllegalArgumentException for a file outside its configured
                // paths.
                val authority = sharedDir.packageName + ".fileprovider"
                val contentUriShare: Uri = FileProvider.getUriForFile(sharedDir, authority, fileToShare)
                val name = fileToShare.name
                var mimeType: String? = null
                val extShare = MimeTypeMap.getFileExtensionFromUrl(name)
                if (extShare != null) {
                    // Lowercased with Locale.ROOT so that locale rules, such as Turkish dotted i,
                    // cannot change the lookup key.
                    val lowerExt = extShare.lowercase(Locale.ROOT)
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExt)
                }
                val siShare = Intent("android.intent.action.SEND")
                siShare.type = mimeType ?: "*/*"
                siShare.putExtra("android.intent.extra.STREAM", contentUriShare)
                // Without this flag the receiving app cannot open the content URI.
                siShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                sharedDir.startActivity(Intent.createChooser(siShare, "Chia sẻ tài liệu qua"))
            }
        }
    }
}
