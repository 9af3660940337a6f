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

    public LanguageInfoCallback(InputActivity inputActivity, int i) {
        this.action = i;
        this.activity = inputActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(LanguageInfo obj) {
        InputActivity inputActivity = this.activity;
        int i = this.action;
        LanguageInfo languageInfo = obj;
        switch (i) {
            case 0:
                int i2 = InputActivity.MODE;
                inputActivity.getClass();
                LanguagePrefs.setToCode(languageInfo.getLanguageCode());
                inputActivity.binding.targetLanguageText.setText(LanguagePrefs.getDisplayName(LanguagePrefs.getToCode()));
                TranslatorActivity dispatchAdapter = App.instance.sdkConfig;
                // Without sdkConfig the stored language and label still change, but no translation
                // refresh runs.
                if (dispatchAdapter != null) {
                    dispatchAdapter.refreshTranslation();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                int i3 = InputActivity.MODE;
                inputActivity.getClass();
                LanguagePrefs.setFromCode(languageInfo.getLanguageCode());
                inputActivity.binding.sourceLanguageText.setText(LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode()));
                TranslatorActivity dispatchAdapter2 = App.instance.sdkConfig;
                if (dispatchAdapter2 != null) {
                    dispatchAdapter2.refreshTranslation();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
