/*
 * Applies a language picked in LanguageActivity to InputActivity. Action 0 stores the code as the
 * from-code and relabels sourceLanguageText. Any other value stores it as the to-code and relabels
 * targetLanguageText. In both cases the TranslatorActivity held in App.instance.sdkConfig, if any,
 * is told to refresh.
 */
package app.ui.listeners;

import com.valvivia.translateapp.App;
import com.valvivia.translateapp.domain.models.TransLanguage;
import com.valvivia.translateapp.ui.text_translate.input_text.InputActivity;

import com.valvivia.translateapp.ui.text_translate.TranslatorActivity;

import language.LanguageSelectListener;

import app.support.LanguagePrefs;

public final class InputLanguageSelectListener implements LanguageSelectListener {
    public final int action;
    public final InputActivity activity;

    public InputLanguageSelectListener(InputActivity input, int i) {
        this.action = i;
        this.activity = input;
    }

    @Override // language.LanguageSelectListener
    public final void onLanguageChosen(TransLanguage language) {
        InputActivity input = this.activity;
        switch (this.action) {
            case 0:
                int i = InputActivity.MODE;
                input.getClass();
                // The code is saved first so that getDisplayName reads back the new choice for the
                // label.
                LanguagePrefs.setFromCode(language.getLanguageCode());
                input.binding.sourceLanguageText.setText(LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode()));
                TranslatorActivity dispatchAdapter = App.instance.sdkConfig;
                // With no TranslatorActivity in sdkConfig, only the preference and the label
                // change.
                if (dispatchAdapter != null) {
                    dispatchAdapter.refreshTranslation();
                    break;
                }
                break;
            default:
                int i2 = InputActivity.MODE;
                input.getClass();
                // Mirror of action 0 for the target side: to-code and targetLanguageText.
                LanguagePrefs.setToCode(language.getLanguageCode());
                input.binding.targetLanguageText.setText(LanguagePrefs.getDisplayName(LanguagePrefs.getToCode()));
                TranslatorActivity dispatchAdapter2 = App.instance.sdkConfig;
                if (dispatchAdapter2 != null) {
                    dispatchAdapter2.refreshTranslation();
                    break;
                }
                break;
        }
    }
}
