/*
 * Callback for a TransLanguage picked from a list.
 */
package language;

import com.valvivia.translateapp.domain.models.TransLanguage;

public interface LanguageSelectListener {
   void onLanguageChosen(TransLanguage language);
}
