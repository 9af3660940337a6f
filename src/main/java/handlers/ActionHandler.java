/*
 * Routes a recognised phrase by kind. One kind runs a background translation between the saved
 * language pair behind a loading dialog; every other kind writes the text into the owner's input
 * field. The owner's type must match the kind, or the cast throws.
 */
package handlers;

import com.valvivia.translateapp.ui.text_translate.TranslatorActivity;

import androidx.recyclerview.widget.TranslatorResultCallback;

import app.permission.LoadingDialog;
import app.support.LanguagePrefs;
import app.support.SpeechResultListener;
import app.ui.listeners.InputClickListener2;

import translator.TranslatorClickListener2;

/**
 * The spoken phrase of the old screens. Kind 21 (the translator screen's mic) translates it and
 * opens the history result screen, as a phrase spoken through request 123 does; kind 23 (the
 * input screen's mic) puts it into the input box.
 */
public final class ActionHandler implements SpeechResultListener {
    public final Object owner;
    public final int kind;

    public ActionHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSpeechResult(String input) {
        // Every kind other than 21, not only 23, takes the input-box branch.
        switch (kind) {
            case 21: {
                TranslatorActivity activity = ((TranslatorClickListener2) owner).activity;
                LoadingDialog loadingDialog = new LoadingDialog(activity);
                loadingDialog.setMessage("Translating...");
                loadingDialog.show();
                // The dialog, the spoken input and 25 all go to TranslatorResultCallback; the
                // dialog is not dismissed here.
                LanguagePrefs.translateInBackground(activity, input, LanguagePrefs.getFromCode(), LanguagePrefs.getToCode(),
                        new TranslatorResultCallback(activity, loadingDialog, input, 25));
                return;
            }
            default:
                ((InputClickListener2) owner).activity.inputText.setText(input);
        }
    }
}
