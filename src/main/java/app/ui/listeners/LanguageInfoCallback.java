/*
 * Function1 callback that applies a LanguageInfo to InputActivity. It writes the language code to
 * LanguagePrefs and shows that language's display name in the matching label. It then asks the
 * TranslatorActivity in App.instance.sdkConfig, when present, to refresh. Every branch returns
 * Unit.INSTANCE.
 */
package app.ui.listeners;

import com.valvivia.translateapp.App;
import com.valvivia.translateapp.domain.models.LanguageInfo;
import com.valvivia.translateapp.ui.text_translate.input_text.InputActivity;

import com.valvivia.translateapp.ui.text_translate.TranslatorActivity;

import app.support.LanguagePrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Mapping is the reverse of InputLanguageSelectListener: action 0 sets the target language and any
 * other value the source.
 */
public final class LanguageInfoCallback implements Function1<LanguageInfo, Unit> {
    public final int action;
    public final InputActivity activity;

    public LanguageInfoCallback(InputActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(LanguageInfo languageInfo) {
        InputActivity inputActivity = this.activity;
        int i = this.action;
        switch (i) {
            case 0:
                int i2 = InputActivity.MODE;
                inputActivity.getClass();
                // The to-code must be stored before the label is updated: getDisplayName reads it
                // back from LanguagePrefs, so the label shows the new choice rather than the old
                // one.
                LanguagePrefs.setToCode(languageInfo.getLanguageCode());
                inputActivity.binding.targetLanguageText.setText(LanguagePrefs.getDisplayName(LanguagePrefs.getToCode()));
                // A null sdkConfig skips the refresh; the preference and the label still change.
                TranslatorActivity translatorActivity = App.instance.sdkConfig;
                if (translatorActivity != null) {
                    translatorActivity.refreshTranslation();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                int i3 = InputActivity.MODE;
                inputActivity.getClass();
                // Any action other than 0 updates the from-code and sourceLanguageText in the same
                // order.
                LanguagePrefs.setFromCode(languageInfo.getLanguageCode());
                inputActivity.binding.sourceLanguageText.setText(LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode()));
                TranslatorActivity translatorActivity2 = App.instance.sdkConfig;
                if (translatorActivity2 != null) {
                    translatorActivity2.refreshTranslation();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
