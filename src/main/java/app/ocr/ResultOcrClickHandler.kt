/*
 * Dispatches the result screen's actions on an integer kind: kinds 4 and 5 take the LanguageInfo
 * from the target-language dialog that kind 10 opens, and every other kind takes a clicked View.
 * Most clicks log an analytics event, then share or save the rendered overlay bitmap as PNG,
 * toggle the overlay's colours, switch between the original and translated tabs, hide the
 * tutorial, or defer to ResultOcrAction after an ad. Kind 5 shows a loading dialog and sends every
 * stored text block for translation, handing the reply to a callback with a copy of the items and
 * the captured bitmap.
 */
package app.ocr

import ads.interstitial.InterstitialManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.LANGUAGE_TYPE
import com.valvivia.translateapp.domain.models.LanguageInfo
import com.valvivia.translateapp.ui.take_photo.result.ResultOcrActivity
import app.permission.LoadingDialog
import app.permission.StoragePermissionDialog
import app.util2.AppUtils
import app.support.LanguagePrefs
import languagepicker.LanguageSelectDialog
import permissions.CameraPermissionChecker
import java.io.File
import java.io.FileOutputStream

/**
 * Handles the clicks and language selections of [ResultOcrActivity]; [kind] picks the action.
 */
class ResultOcrClickHandler(
    val activity: ResultOcrActivity,
    val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * p1 is cast per kind, so the wrong argument type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        val a = activity
        when (kind) {
            0 -> {
                p1 as View
                App.instance.logEvent("LC_Result_Share_Click")
                // A null bitmap makes sharing do nothing.
                val bitmap = a.binding.resultView.renderBitmap()
                if (bitmap != null) {
                    val dir = File(a.cacheDir, "images").also { it.mkdirs() }
                    // The fixed name means each share overwrites the previous file in the cache
                    // images folder.
                    val file = File(dir, "shared_image.png")
                    FileOutputStream(file).use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    }
                    // The authority must match a FileProvider declared for
                    // packageName.fileprovider, or getUriForFile throws IllegalArgumentException.
                    val uri: Uri = FileProvider.getUriForFile(a, "${a.packageName}.fileprovider", file)
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, uri)
                        type = "image/png"
                        // The read grant lets the receiving app open the content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    a.startActivity(Intent.createChooser(intent, "Share via"))
                }
            }
            1 -> {
                p1 as View
                App.instance.logEvent("LC_Result_Detail_Click")
                // The detail click runs ResultOcrAction kind 3 once the interstitial step
                // finishes.
                InterstitialManager.showInterstitial(
                    a.bannerAdsLazy.value,
                ) { ResultOcrAction(a, 3).invoke() }
            }
            2 -> {
                p1 as View
                a.bannerAdsLazy.value.showAdThen(false) { ResultOcrAction(a, 4).invoke() }
            }
            3 -> {
                p1 as View
                App.instance.logEvent("LC_Result_Contract_Click")
                val overlay = a.binding.resultView
                // Each click flips isInverted, and the paints follow it: inverted gives white text
                // on black polygons, otherwise black text on white; invalidate is needed because
                // recolouring a paint does not redraw the view.
                overlay.isInverted = !overlay.isInverted
                val inverted = overlay.isInverted
                val textPaint = overlay.textPaint
                val backgroundPaint = overlay.polygonPaint
                if (inverted) {
                    backgroundPaint.color = Color.BLACK
                    textPaint.color = Color.WHITE
                } else {
                    backgroundPaint.color = Color.WHITE
                    textPaint.color = Color.BLACK
                }
                overlay.invalidate()
            }
            4 -> {
                p1 as LanguageInfo
                val langInfo = p1
                val b = a.binding
                // The pick is stored, and the label shows the stored code.
                LanguagePrefs.setToCode(langInfo.languageCode)
                val getName = LanguagePrefs.getToCode()
                b.tvLanguageDes.text = LanguagePrefs.getDisplayName(getName)
                App.instance.logEventWithParams(
                    bundleOf("out_language" to langInfo.languageCode),
                    "LC_Result_OutputLan_Click",
                )
            }
            5 -> {
                p1 as LanguageInfo
                val langInfo = p1
                // runCatching swallows any failure creating or showing the dialog, so translation
                // still starts.
                runCatching {
                    val dialog = LoadingDialog(a)
                    a.resultAdapter = dialog
                    dialog.show()
                }
                // Each item's first component is prefixed with its index, so items ("Hi", …) and
                // ("Bye", …) give "[0] Hi\n[1] Bye".
                val texts = ResultOcrActivity.translationItems.mapIndexed { i, pair ->
                    "[" + i + "] " + pair.first
                }.joinToString("\n")
                // The source is the view model's language and the target is the picked code;
                // ArrayList copies the items now, so later changes to translationItems do not
                // reach the callback.
                LanguagePrefs.translateInBackground(
                    a, texts,
                    a.viewModel.value.language,
                    langInfo.languageCode,
                    androidx.fragment.app.OcrTranslateCallback(a, ArrayList(ResultOcrActivity.translationItems), ResultOcrActivity.capturedBitmap, langInfo, 2),
                )
            }
            6 -> {
                p1 as View
                App.instance.logEvent("LC_Result_Download_Click")
                // Without the permission, a dialog is shown whose OK runs ResultOcrAction kind 2.
                if (CameraPermissionChecker.hasPermissions(a)) {
                    val bitmap = a.binding.resultView.renderBitmap()
                    if (bitmap != null) {
                        // The millisecond timestamp gives each save its own file name in Pictures.
                        val fileName = "image_" + System.currentTimeMillis() + ".png"
                        val relativePath = Environment.DIRECTORY_PICTURES
                        val values = ContentValues()
                        values.put("_display_name", fileName)
                        values.put("mime_type", "image/png")
                        values.put("relative_path", relativePath)
                        // is_pending set to 1 keeps the entry hidden while the PNG is being
                        // written.
                        values.put("is_pending", 1)
                        val contentResolver = a.contentResolver
                        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        // A null insert result shows the failure toast instead of writing.
                        if (uri != null) {
                            contentResolver.openOutputStream(uri)?.use { stream ->
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            }
                            // Clear the pending flag so the image becomes visible to other apps
                            values.clear()
                            values.put("is_pending", 0)
                            contentResolver.update(uri, values, null, null)
                            Toast.makeText(
                                a,
                                a.getString(R.string.photo_saved_success),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                a,
                                a.getString(R.string.save_image_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    StoragePermissionDialog().apply {
                        onOk = { ResultOcrAction(a, 2).invoke() }
                    }.show(a.supportFragmentManager, StoragePermissionDialog::class.java.simpleName)
                }
            }
            7 -> {
                p1 as View
                // Runs ResultOcrAction kind 1 once the interstitial step finishes.
                InterstitialManager.showInterstitial(
                    a.bannerAdsLazy.value,
                ) { ResultOcrAction(a, 1).invoke() }
            }
            8 -> {
                p1 as View
                App.instance.logEvent("LC_Result_Original_Click")
                // updateTabHighlight gets true for the original tab and false for the translated
                // one below.
                a.updateTabHighlight(true)
            }
            9 -> {
                p1 as View
                App.instance.logEvent("LC_Result_Translated_Click")
                a.updateTabHighlight(false)
            }
            10 -> {
                p1 as View
                // The dialog lists target languages without the auto entry; a pick runs kind 4 and
                // a dismissal runs kind 5, and both must pass a LanguageInfo because those kinds
                // cast to it.
                LanguageSelectDialog().apply {
                    setLanguageType(LANGUAGE_TYPE.TO_TYPE)
                    showAutoLanguage = false
                    onLanguageSelected = ResultOcrClickHandler(this@ResultOcrClickHandler.activity, 4)
                    onDismissed = ResultOcrClickHandler(this@ResultOcrClickHandler.activity, 5)
                }.show(a.supportFragmentManager, LanguageSelectDialog::class.java.simpleName)
            }
            else -> {
                p1 as View
                // Any kind not listed above, negatives included, hides the tutorial layout.
                AppUtils.hide(a.binding.llTutorial)
            }
        }
    }
}
