/*
 * Handles the crop preview screen's clicks and the language picker's result. The integer type
 * fixed at construction picks the action: 0 leaves through an interstitial, 1 opens the
 * target-language picker, 2 rotates, 3 recognizes text in the crop, and any other value stores a
 * picked language. It works directly on the activity's binding, lazy values and view model.
 */
package elralio

import android.graphics.Bitmap
import android.widget.Toast
import ads.interstitial.InterstitialManager
import app.permission.LoadingDialog
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.LANGUAGE_TYPE
import com.valvivia.translateapp.domain.models.LanguageInfo
import com.valvivia.translateapp.ui.take_photo.preview.PreviewImageOcrActivity
import network.NetworkUtil.isNetworkAvailable
import languagepicker.LanguageSelectDialog
import app.support.LanguagePrefs

internal class ElraLioClickListener(private val activity: PreviewImageOcrActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any type outside 0–3 takes the else branch, which casts value to LanguageInfo and throws
        // ClassCastException for anything else.
        when (type) {
            0 -> {
                App.instance.logEvent("LC_Crop_Back_Click")
                // finish() is handed over as the completion lambda instead of being called here.
                InterstitialManager.showInterstitial(activity.startupTaskLazy.value) { activity.finish() }
            }
            1 -> {
                LanguageSelectDialog().apply {
                    setLanguageType(LANGUAGE_TYPE.TO_TYPE)
                    showAutoLanguage = false
                    // Type 4 lands in the else branch, which stores the pick and refreshes the
                    // label.
                    onLanguageSelected = ElraLioClickListener(this@ElraLioClickListener.activity, 4)
                }.show(activity.supportFragmentManager, LanguageSelectDialog::class.java.simpleName)
            }
            2 -> {
                App.instance.logEvent("LC_Rotate_Click")
                activity.binding.preview.rotateImage(90)
            }
            3 -> {
                App.instance.logEvent("LC_Crop_Translate_Click")
                if (activity.isNetworkAvailable()) {
                    try {
                        val croppedImage: Bitmap = activity.binding.preview.croppedImage
                        val dialog = LoadingDialog(activity)
                        // The dialog is kept on the activity because this handler holds no
                        // reference to it once it returns.
                        activity.cropDialog = dialog
                        dialog.show()
                        activity.languageLazy.value.recognize(croppedImage) {
                            // The recognize callback moves to the UI thread before the activity is
                            // touched, and a failed Result reaches it as a null visionText.
                            activity.runOnUiThread {
                                activity.handleFinishAnalyzImage(false, croppedImage, visionText = it.getOrNull())
                            }
                        }
                    } catch (e: Throwable) {
                        Result.failure<Any>(e)
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.please_network), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Selected target language: refresh the label
                LanguagePrefs.setToCode((value as LanguageInfo).languageCode)
                // The crop's translation and the result screen read the language from the view model.
                activity.viewModel.value.language = LanguagePrefs.getToCode()
                // The label is read back through LanguagePrefs, so it shows the stored code's
                // display name, not the picked object's name.
                activity.binding.languageLabel.text = LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())
            }
        }
    }
}
