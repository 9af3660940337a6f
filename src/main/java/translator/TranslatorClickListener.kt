/*
 * Dispatches a click on the translator screen by its integer action code: 0 goes back, 1 clears
 * history, 2 runs a TranslatorAction, 3 pastes clipboard text through another TranslatorAction, 4
 * swaps the two languages, 5 opens the input-language picker and any other value the
 * output-language picker. Both pickers open only with a network connection; offline they hand a
 * TranslatorAction with code 2 (input) or 3 (output) to backPressHandler.showAdThen instead.
 */
package translator

import android.os.Bundle
import android.view.View
import app.ui.ClipboardHelper
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.LANGUAGE_TYPE
import com.valvivia.translateapp.ui.text_translate.TranslatorActivity
import languagepicker.LanguageSelectDialog
import network.NetworkUtil
import app.support.HistoryStore
import app.support.LanguagePrefs

/**
 * Handles the clicks of the translator screen; [action] selects which one.
 */
class TranslatorClickListener(
    val activity: TranslatorActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // The event is logged before the network check, so it is recorded even when the picker
            // cannot open.
            5 -> {
                val params = Bundle().apply {
                    putString(
                        "input_language",
                        LanguagePrefs.getFromCode()
                    )
                }
                App.instance.logEventWithParams(params, "AllTranslator_InputLan_Click")
                if (NetworkUtil.isInternetAvailable(App.instance)) {
                    val dialog = LanguageSelectDialog().apply {
                        languageType = LANGUAGE_TYPE.FORM_TYPE
                    }

                    dialog.onLanguageSelected = LanguageSelectedCallback(
                        activity,
                        0
                    )

                    dialog.show(activity.supportFragmentManager, LanguageSelectDialog::class.java.simpleName)
                } else {
                    activity.backPressHandler.showAdThen(false, TranslatorAction(
                        activity,
                        2
                    ))
                }
            }
            4 -> {
                App.instance.logEvent("AllTranslator_SwapLan_Click")
                // With "auto" as source nothing is swapped; otherwise "auto" would become the
                // target language.
                if (LanguagePrefs.getFromCode() == "auto") {
                    return
                }

                // Swap through a temporary: from "en", to "vi" becomes from "vi", to "en".
                val tempLanguageCode = LanguagePrefs.getFromCode()
                LanguagePrefs.setFromCode(
                    LanguagePrefs.getToCode()
                )
                LanguagePrefs.setToCode(tempLanguageCode)

                // Labels are reread from the prefs after both writes, so they show the swapped
                // names.
                activity.binding.tvFrom.setText(
                    LanguagePrefs.getDisplayName(
                        LanguagePrefs.getFromCode()
                    )
                )
                activity.binding.tvTo.setText(
                    LanguagePrefs.getDisplayName(
                        LanguagePrefs.getToCode()
                    )
                )

                // Widths serve as distances: btFrom 300 px wide and a 100 px switch button give
                // 350, so btFrom slides 350 px right and btTo 350 px left over 300 ms.
                val currentFormX = activity.binding.btFrom.getWidth()
                val currentToX = activity.binding.btSwitchLanguage.getWidth() / 2 + currentFormX

                // Each end action is a FadeInRunnable, index 0 for btFrom and 1 for btTo.
                activity.binding.btFrom.animate()
                    .alpha(1f)
                    .translationX(currentToX.toFloat())
                    .setDuration(300)
                    .withEndAction(FadeInRunnable(activity, 0)).start()

                activity.binding.btTo.animate()
                    .alpha(1f)
                    .translationX((-currentToX).toFloat())
                    .setDuration(300)
                    .withEndAction(FadeInRunnable(activity, 1)).start()
            }
            3 -> {
                App.instance.logEvent("AllTranslator_Paste_Click")
                // The clipboard is read at click time; this TranslatorAction comes from
                // app.ui.actions and takes the code first, unlike translator.TranslatorAction.
                val cb = ClipboardHelper.getClipboardText()
                activity.backPressHandler.showAdThen(false, app.ui.actions.TranslatorAction(
                    8,
                    activity,
                    cb
                ))
            }
            2 -> {
                // Same path as the offline input picker, but with code 1.
                activity.backPressHandler.showAdThen(false, TranslatorAction(activity, 1))
            }
            1 -> {
                // Every key in the history preferences is removed; apply updates the in-memory
                // copy at once, so refreshHistory right after already sees the empty store.
                HistoryStore.preferences.edit().clear().apply()
                activity.refreshHistory()
            }
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                val params = Bundle().apply {
                    putString(
                        "output_language",
                        LanguagePrefs.getToCode()
                    )
                }
                App.instance.logEventWithParams(params, "AllTranslator_OutputLan_Click")
                if (NetworkUtil.isInternetAvailable(App.instance)) {
                    val dialog = LanguageSelectDialog().apply {
                        languageType = LANGUAGE_TYPE.TO_TYPE
                        // Only the output picker turns showAutoLanguage off; the input picker keeps
                        // its default.
                        showAutoLanguage = false
                    }

                    dialog.onLanguageSelected = LanguageSelectedCallback(
                        activity,
                        1
                    )

                    dialog.show(activity.supportFragmentManager, LanguageSelectDialog::class.java.simpleName)
                } else {
                    activity.backPressHandler.showAdThen(false, TranslatorAction(
                        activity,
                        3
                    ))
                }
            }
        }
    }
}
