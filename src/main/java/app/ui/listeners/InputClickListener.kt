/*
 * Handles clicks on the text input screen, with clickType choosing the action. The swap action
 * exchanges the stored source and target codes, updates both labels, slides the two language
 * layouts past each other and asks sdkConfig to refresh the translation. The source and target
 * picker actions first log an analytics event carrying the current code. When online, they open
 * LanguageSelectDialog; when offline, they call showAdThen with an InputActivityAction.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.View
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.LANGUAGE_TYPE
import com.valvivia.translateapp.ui.text_translate.input_text.InputActivity
import languagepicker.LanguageSelectDialog
import network.NetworkUtil
import app.support.LanguagePrefs

class InputClickListener(private val activity: InputActivity, private val clickType: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // 0: back, 1: swap languages, 2: pick source language, otherwise: pick target language
        when (clickType) {
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                App.instance.logEvent("Entertext_SwapLan_Click")

                // Swapping is skipped while the source is "auto"; the target picker hides the auto
                // option, so "auto" is never written as a target.
                if (LanguagePrefs.getFromCode() != "auto") {
                    // Keeps the old source code before it is overwritten, so that it can become
                    // the new target.
                    val tempLanguage = LanguagePrefs.getFromCode()
                    LanguagePrefs.setFromCode(LanguagePrefs.getToCode())
                    LanguagePrefs.setToCode(tempLanguage)

                    activity.binding.sourceLanguageText.text =
                        LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode())
                    activity.binding.targetLanguageText.text =
                        LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())

                    // Both layouts move by the source layout's width plus half the swap button,
                    // using integer division. For example, 400 + 81 / 2 = 440 px: the source
                    // slides right and the target slides left by the same amount.
                    val translationDistance =
                        activity.binding.sourceLayout.width + activity.binding.swapButton.width / 2
                    // Alpha is held at 1 during the slide; the end actions receive 0 for the
                    // source layout and 1 for the target layout.
                    activity.binding.sourceLayout.animate().alpha(1f)
                        .translationX(translationDistance.toFloat())
                        .setDuration(300)
                        .withEndAction(InputFadeInRunnable(activity, 0))
                        .start()
                    activity.binding.targetLayout.animate().alpha(1f)
                        .translationX((-translationDistance).toFloat())
                        .setDuration(300)
                        .withEndAction(InputFadeInRunnable(activity, 1))
                        .start()

                    // When sdkConfig is null, no refresh happens.
                    App.instance.sdkConfig?.refreshTranslation()
                }
            }

            2 -> {
                val bundle = Bundle()
                // Records the source code as it stands before any new choice is made.
                bundle.putString("input_language", LanguagePrefs.getFromCode())
                App.instance.logEventWithParams(bundle, "Entertext_InputLan_Click")

                if (NetworkUtil.isOnline(App.instance)) {
                    val languageSelectDialog = LanguageSelectDialog()
                    languageSelectDialog.languageType = LANGUAGE_TYPE.FORM_TYPE
                    languageSelectDialog.onLanguageSelected =
                        LanguageInfoCallback(activity, 1)
                    languageSelectDialog.show(
                        activity.supportFragmentManager,
                        LanguageSelectDialog::class.java.simpleName
                    )
                } else {
                    // Offline, no picker opens; showAdThen receives false and an
                    // InputActivityAction with 2 here, or 1 for the target.
                    activity.adLoader.showAdThen(false, InputActivityAction(activity, 2))
                }
            }

            else -> {
                val bundle = Bundle()
                bundle.putString("output_language", LanguagePrefs.getToCode())
                App.instance.logEventWithParams(bundle, "Entertext_OutputLan_Click")

                if (NetworkUtil.isOnline(App.instance)) {
                    val languageSelectDialog = LanguageSelectDialog()
                    languageSelectDialog.languageType = LANGUAGE_TYPE.TO_TYPE
                    // Unlike the source list, the target list hides the auto-detect entry.
                    languageSelectDialog.showAutoLanguage = false
                    languageSelectDialog.onLanguageSelected =
                        LanguageInfoCallback(activity, 0)
                    languageSelectDialog.show(
                        activity.supportFragmentManager,
                        LanguageSelectDialog::class.java.simpleName
                    )
                } else {
                    activity.adLoader.showAdThen(false, InputActivityAction(activity, 1))
                }
            }
        }
    }
}
