/*
 * A Kotlin function callback that saves a chosen LanguageInfo's code through LanguagePrefs and
 * updates the matching label on the translator screen. Its mode mapping is the reverse of
 * LanguagePickListener's, which treats mode 0 as the target language.
 */
package translator;

import com.valvivia.translateapp.domain.models.LanguageInfo;
import com.valvivia.translateapp.ui.text_translate.TranslatorActivity;

import app.support.LanguagePrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 stores the choice as the source language and any other mode as the target.
 */
public final class LanguageSelectedCallback implements Function1<LanguageInfo, Unit> {
    public final int mode;
    public final TranslatorActivity activity;

    public LanguageSelectedCallback(TranslatorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(LanguageInfo language) {
        TranslatorActivity activity = this.activity;
        int mode = this.mode;
        switch (mode) {
            case 0: {
                LanguagePrefs.setFromCode(language.getLanguageCode());
                activity.binding.tvFrom.setText(LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode()));
                // Unit.INSTANCE is returned because Java code implementing a Kotlin Function1 that
                // returns Unit still has to return an object.
                return Unit.INSTANCE;
            }
            default: {
                LanguagePrefs.setToCode(language.getLanguageCode());
                activity.binding.tvTo.setText(LanguagePrefs.getDisplayName(LanguagePrefs.getToCode()));
                return Unit.INSTANCE;
            }
        }
    }
}
