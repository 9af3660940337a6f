/*
 * Handles every click on the translate-text screen in one class, where the id fixed at
 * construction picks the branch in invoke. The language codes live in LanguagePrefs, and the
 * on-screen labels are always rebuilt from the stored codes after a write. The language dialogs
 * get new handlers built with the selected-language ids, so a picked LanguageInfo comes back into
 * this class as the argument. Navigation actions go through the interstitial manager with a
 * TranslateTextAction code.
 */
package app.ui.translatetext

import ads.interstitial.InterstitialManager
import util.BundleUtil
import callbacks.TranslateResultCallback
import permissions.CameraPermissionChecker
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.LANGUAGE_TYPE
import com.valvivia.translateapp.domain.models.LanguageInfo
import com.valvivia.translateapp.ui.translate_text.TranslateTextActivity
import app.permission.CameraPermissionDialog
import app.permission.LoadingDialog
import app.support.LanguagePrefs
import app.support.SpeechInputHelper
import languagepicker.LanguageSelectDialog
import app.ui.ClipboardHelper

class TranslateTextClickHandler(
    private val activity: TranslateTextActivity,
    private val clickId: Int
) : Function1<Any?, Unit> {

    /**
     * Ids 0 to 11 map to named branches, and any other id, such as 12, opens the output language
     * dialog.
     */
    companion object {
        const val SWAP_LANGUAGE = 0
        const val MIC_CLICK = 1
        const val TRANSLATE_CLICK = 2
        const val CLEAR_TEXT = 3
        const val PASTE_TEXT = 4
        const val INPUT_LANGUAGE_SELECTED = 5
        const val OUTPUT_LANGUAGE_SELECTED = 6
        const val BACK_CLICK = 7
        const val HISTORY_CLICK = 8
        const val SHOW_CLIPBOARD = 9
        const val LIVE_CAMERA_CLICK = 10
        const val SHOW_INPUT_LANGUAGE_DIALOG = 11
    }

    override fun invoke(arg: Any?) {
        when (clickId) {
            SWAP_LANGUAGE -> {
                App.instance.logEvent("AllTranslator_SwapLan_Click2")
                // Swapping is skipped when the source is "auto", because the output dialog never
                // offers auto and swapping would store it as the target.
                if (LanguagePrefs.getFromCode() != "auto") {
                    // Both codes are read before either write; otherwise the second read would
                    // return the value just written. For example, from "en" and to "fr" becomes
                    // from "fr" and to "en".
                    val currentInput = LanguagePrefs.getFromCode()
                    val currentOutput = LanguagePrefs.getToCode()
                    LanguagePrefs.setFromCode(currentOutput)
                    LanguagePrefs.setToCode(currentInput)
                    // The labels already show the swapped names before the slide starts.
                    activity.binding.languageFromText.text =
                        LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode())
                    activity.binding.languageToText.text =
                        LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())
                    // Integer division happens before the float conversion. A 200-pixel source
                    // label and a 49-pixel swap button give 200 + 24 = 224.
                    val moveDistance =
                        (activity.binding.languageFromText.width + activity.binding.swapButton.width / 2).toFloat()
                    // The two labels slide by the same distance in opposite directions over 300
                    // ms, and each gets its own SwapEndAction (0 and 1) when its animation ends.
                    activity.binding.languageFromText.animate().alpha(1f)
                        .translationX(moveDistance).setDuration(300L).withEndAction(
                            SwapEndAction(activity, 0)
                        ).start()
                    activity.binding.languageToText.animate().alpha(1f)
                        .translationX(-moveDistance).setDuration(300L).withEndAction(
                            SwapEndAction(activity, 1)
                        ).start()
                }
            }

            MIC_CLICK -> {
                App.instance.logEvent("AllTranslator_Micro_Click2")
                // TranslateTextCallback receives the recognized text and translates it with the
                // same stored language pair as a typed translation.
                SpeechInputHelper.startListening(
                    activity,
                    LanguagePrefs.getFromCode(),
                    TranslateTextCallback(activity)
                )
            }

            TRANSLATE_CLICK -> {
                App.instance.logEvent("AllTranslator_Translate_Click2")
                // Trimming makes whitespace-only input count as empty, so nothing is translated,
                // although the click is still logged.
                val text = activity.binding.inputEdit.text.toString().trim()
                if (text.isNotEmpty()) {
                    val from = LanguagePrefs.getFromCode()
                    val to = LanguagePrefs.getToCode()
                    // The dialog is shown before the request so it covers the whole background
                    // translation.
                    val loading = LoadingDialog(activity).apply {
                        setMessage(this@TranslateTextClickHandler.activity.getString(R.string.translating_1))
                        show()
                    }
                    LanguagePrefs.translateInBackground(
                        activity,
                        text,
                        from,
                        to,
                        TranslateResultCallback(activity, loading, text, 15)
                    )
                }
            }

            CLEAR_TEXT -> {
                App.instance.logEvent("AllTranslator_X_Click2")
                activity.binding.inputEdit.setText("")
            }

            PASTE_TEXT -> {
                App.instance.logEvent("AllTranslator_Paste_Click2")
                // setText replaces the whole input rather than inserting at the cursor.
                val clip = ClipboardHelper.readClipboard()
                activity.binding.inputEdit.setText(clip)
            }

            INPUT_LANGUAGE_SELECTED -> {
                // Only reached through a language dialog callback; the argument must be a
                // LanguageInfo or the cast throws.
                val lang = arg as LanguageInfo
                App.instance.logEventWithParams(
                    BundleUtil.bundleOf("input_language2" to lang.languageCode),
                    "AllTranslator_InputLan_Click2"
                )
                // The code is stored first because the label is derived from the stored value, not
                // from lang.
                LanguagePrefs.setFromCode(lang.languageCode)
                activity.binding.languageFromText.text =
                    LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode())
            }

            OUTPUT_LANGUAGE_SELECTED -> {
                val lang = arg as LanguageInfo
                App.instance.logEventWithParams(
                    BundleUtil.bundleOf("output_language2" to lang.languageCode),
                    "AllTranslator_OutputLan_Click2"
                )
                // Mirrors the input branch for the target code and label.
                LanguagePrefs.setToCode(lang.languageCode)
                activity.binding.languageToText.text =
                    LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())
            }

            BACK_CLICK -> {
                App.instance.logEvent("AllTranslator_Back2")
                // Leaving passes false and TranslateTextAction code 6 to showAdThen.
                activity.interstitialManager().showAdThen(
                    false,
                    TranslateTextAction(activity, 6)
                )
            }

            HISTORY_CLICK -> {
                App.instance.logEvent("AllTranslator_History_Click2")
                InterstitialManager.showInterstitial(
                    activity.interstitialManager(),
                    TranslateTextAction(activity, 2)
                )
            }

            SHOW_CLIPBOARD -> {
                ClipboardHelper.showClipboard(activity)
            }

            LIVE_CAMERA_CLICK -> {
                App.instance.logEvent("AllTranslator_LiveCamera_Click2")
                // With the permission, code 5 runs after the interstitial. Without it, a
                // permission dialog is shown, and code 7 runs when that dialog is dismissed.
                if (CameraPermissionChecker.hasPermission(activity)) {
                    InterstitialManager.showInterstitial(
                        activity.interstitialManager(),
                        TranslateTextAction(activity, 5)
                    )
                } else {
                    CameraPermissionDialog().apply {
                        onDismissed = TranslateTextAction(this@TranslateTextClickHandler.activity, 7)
                    }.showDialog(activity.supportFragmentManager, CameraPermissionDialog::class.java.simpleName)
                }
            }

            SHOW_INPUT_LANGUAGE_DIALOG -> {
                // The source picker includes auto; its selection comes back to a new handler as
                // INPUT_LANGUAGE_SELECTED with the LanguageInfo as the argument.
                LanguageSelectDialog().apply {
                    languageType = LANGUAGE_TYPE.FORM_TYPE
                    showAutoLanguage = true
                    onLanguageSelected = TranslateTextClickHandler(
                        this@TranslateTextClickHandler.activity,
                        INPUT_LANGUAGE_SELECTED
                    )
                }.show(activity.supportFragmentManager, LanguageSelectDialog::class.java.simpleName)
            }

            else -> {  // SHOW_OUTPUT_LANGUAGE_DIALOG
                // The target picker hides auto, which is what keeps "auto" from ever being stored
                // as the target code through this path.
                LanguageSelectDialog().apply {
                    languageType = LANGUAGE_TYPE.TO_TYPE
                    showAutoLanguage = false
                    onLanguageSelected = TranslateTextClickHandler(
                        this@TranslateTextClickHandler.activity,
                        OUTPUT_LANGUAGE_SELECTED
                    )
                }.show(activity.supportFragmentManager, LanguageSelectDialog::class.java.simpleName)
            }
        }
    }
}
