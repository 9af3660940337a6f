/*
 * Applies a language chosen on the language screen. Mode 0 saves the language code as the target,
 * any other mode saves it as the source, and the matching label then shows that side's display
 * name.
 */
package translator;

import com.valvivia.translateapp.domain.models.TransLanguage;
import com.valvivia.translateapp.ui.text_translate.TranslatorActivity;

import app.support.LanguagePrefs;

import language.LanguageSelectListener;

public final class LanguagePickListener implements LanguageSelectListener {

    public final TranslatorActivity activity;
    public final int mode;

    public LanguagePickListener(TranslatorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onLanguageChosen(TransLanguage language) {
        TranslatorActivity activity = this.activity;
        switch (mode) {
            case 0: {
                LanguagePrefs.setToCode(language.getLanguageCode());
                // The label reads the code back from LanguagePrefs instead of using the picked
                // language directly, so it shows whatever was stored.
                activity.binding.tvTo.setText(LanguagePrefs.getDisplayName(LanguagePrefs.getToCode()));
                break;
            }
            default: {
                LanguagePrefs.setFromCode(language.getLanguageCode());
                activity.binding.tvFrom.setText(LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode()));
                break;
            }
        }
    }
}
