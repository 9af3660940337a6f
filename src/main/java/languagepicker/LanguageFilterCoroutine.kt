/*
 * Filters the dialog's full language list by a case-insensitive match on either the stored name or
 * the display name. An empty keyword shows every language again.
 */
package languagepicker

import app.databinding.TranslateInputBaseBinding
import app.support.LanguagePrefs

internal fun filterLanguages(keyword: String, dialog: LanguageSelectDialog) {
    if (keyword.isEmpty()) {
        (dialog.binding as TranslateInputBaseBinding).collectionView.submitItems(dialog.languages)
    } else {
        val langage = dialog.languages.filter {
            it.languageName?.contains(keyword, ignoreCase = true) == true || LanguagePrefs.getDisplayName(it.languageCode).contains(keyword, ignoreCase = true)
        }

        (dialog.binding as TranslateInputBaseBinding).collectionView.submitItems(langage)
    }

}
