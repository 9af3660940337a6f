/*
 * Runs one of the translator screen's actions, chosen by mode. Mode 0 closes the activity. Mode 1
 * logs an event and opens InputActivity with empty text. Mode 2 opens the language picker for the
 * source language, and any other mode opens it for the target. Both picker cases pass the
 * currently saved code and a LanguagePickListener whose mode makes the choice land on the same
 * side.
 */
package translator;

import android.content.Intent;

import com.valvivia.translateapp.App;
import com.valvivia.translateapp.ui.language.LanguageActivity;
import com.valvivia.translateapp.ui.text_translate.TranslatorActivity;
import com.valvivia.translateapp.ui.text_translate.input_text.InputActivity;

import app.support.LanguagePrefs;

import kotlin.jvm.functions.Function0;

public final class TranslatorAction implements Function0 {
    public final int mode;
    public final TranslatorActivity activity;

    public TranslatorAction(TranslatorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        TranslatorActivity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.finish();
                return null;
            }
            case 1: {
                App.instance.logEvent("AllTranslator_Entertext_Click");
                Intent intent = new Intent(activity, InputActivity.class);
                // If InputActivity is already in the task, the activities above it are closed
                // instead of a second copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("text", "");
                activity.startActivity(intent);
                return null;
            }
            case 2: {
                LanguageActivity.launch(activity, false, LanguagePrefs.getFromCode(), new LanguagePickListener(activity, 1));
                return null;
            }
            default: {
                LanguageActivity.launch(activity, true, LanguagePrefs.getToCode(), new LanguagePickListener(activity, 0));
                return null;
            }
        }
    }
}
