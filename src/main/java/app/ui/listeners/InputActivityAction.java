/*
 * Zero-argument callback whose action code picks what happens on InputActivity. Action 0 finishes
 * the activity, 1 opens LanguageActivity to choose the target language, and any other value opens
 * it for the source language. Each branch returns null.
 */
package app.ui.listeners;

import com.valvivia.translateapp.ui.language.LanguageActivity;
import com.valvivia.translateapp.ui.text_translate.input_text.InputActivity;

import app.support.LanguagePrefs;

import kotlin.jvm.functions.Function0;

public final class InputActivityAction implements Function0 {
    public final int action;
    public final InputActivity activity;

    public InputActivityAction(InputActivity inputActivity, int i) {
        this.action = i;
        this.activity = inputActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InputActivity inputActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = InputActivity.MODE;
                inputActivity.finish();
                return null;
            case 1:
                int i2 = InputActivity.MODE;
                inputActivity.getClass();
                // Opens the picker with the stored to-code; the listener's action 1 saves the
                // choice as the to-code and updates the target label.
                LanguageActivity.start(inputActivity, false, LanguagePrefs.getToCode(), new InputLanguageSelectListener(inputActivity, 1));
                return null;
            default:
                int i3 = InputActivity.MODE;
                inputActivity.getClass();
                // Same with the from-code; listener action 0 saves the choice to the from-code and
                // updates the source label.
                LanguageActivity.start(inputActivity, true, LanguagePrefs.getFromCode(), new InputLanguageSelectListener(inputActivity, 0));
                return null;
        }
    }
}
