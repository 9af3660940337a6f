/*
 * On a pick the code is saved through LanguagePrefs first, so it is already stored when
 * ClickActionHandler kind 0 runs with the same target and extra.
 */
package app.ui.actions

import app.support.LanguagePrefs
import com.valvivia.translateapp.domain.models.LanguageInfo
import com.valvivia.translateapp.domain.models.TransLanguage
import language.LanguageSelectListener
import phrase.ClickActionHandler

/**
 * Kind 15: the phrase screen's target language, picked in the full-screen picker (offline). The
 * pick is stored as the target, then the screen reloads the category (extra) as it does for a pick
 * in the bottom sheet.
 */
class LanguageSelectedAction(val kind: Int, val target: Any, val extra: Any?) : LanguageSelectListener {
    override fun onLanguageChosen(language: TransLanguage) {
        LanguagePrefs.setToCode(language.languageCode)
        // Only the code and the name are carried into the LanguageInfo.
        ClickActionHandler(0, target, extra).invoke(LanguageInfo(language.languageCode, language.languageName))
    }
}
