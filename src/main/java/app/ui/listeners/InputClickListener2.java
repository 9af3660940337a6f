/*
 * Handles the three buttons of the text input screen, each click first logging its own event
 * through App.instance. Typed text goes out with the source and target codes stored in
 * LanguagePrefs, and the reply comes back later through TranslateResultCallback. The camera button
 * works through the translator screen held in App.instance.sdkConfig and then closes this screen;
 * the microphone button starts recognition whose result returns through ActionHandler.
 */
package app.ui.listeners;

import android.view.View;

import com.valvivia.translateapp.App;
import com.valvivia.translateapp.ui.text_translate.TranslatorActivity;
import com.valvivia.translateapp.ui.text_translate.input_text.InputActivity;

import app.home.PermissionAction;
import app.permission.LoadingDialog;
import permission.PermissionRequest;

import app.support.LanguagePrefs;
import app.support.SpeechInputHelper;

import callbacks.TranslateResultCallback;
import handlers.ActionHandler;

/**
 * Action 0 translates the typed text, 1 requests the camera permission on the translator screen,
 * and any other value starts speech input.
 */
public final class InputClickListener2 implements View.OnClickListener {
    public final int action;
    public final InputActivity activity;

    /**
     * The activity comes first and the action second, the reverse of the field order.
     */
    public InputClickListener2(InputActivity inputActivity, int i) {
        this.action = i;
        this.activity = inputActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InputActivity inputActivity = this.activity;
        switch (this.action) {
            case 0:
                App.instance.logEvent("Entertext_Translate_Click");
                // The text is read at click time; there is no empty check here, so an empty field
                // is still sent.
                String obj = inputActivity.inputText.getText().toString();
                String sourceLanguage = LanguagePrefs.getFromCode();
                String targetLanguage = LanguagePrefs.getToCode();
                // The dialog is shown before the translate call and is handed to the callback
                // together with the input text.
                LoadingDialog loadingDialog = new LoadingDialog(inputActivity);
                loadingDialog.setMessage("Translating...");
                loadingDialog.show();
                // onClick returns right after this call, so the callback is given all it needs:
                // the screen, the open dialog and the original text.
                LanguagePrefs.translateInBackground(inputActivity, obj, sourceLanguage, targetLanguage, new TranslateResultCallback(inputActivity, loadingDialog, obj, 12));
                return;
            case 1:
                App.instance.logEvent("Entertext_Camera_Click");
                TranslatorActivity dispatchAdapter = App.instance.sdkConfig;
                // When sdkConfig is null no permission request is made, yet this screen still
                // closes below.
                if (dispatchAdapter != null) {
                    int i = TranslatorActivity.DEFAULT_MODE;
                    // sdkConfig is the translator screen that is open.
                    TranslatorActivity translatorActivity = dispatchAdapter;
                    translatorActivity.getClass();
                    // Ask for the camera permission on the translator screen before leaving this one
                    PermissionRequest permissionRequest = new PermissionRequest(translatorActivity, new String[]{"android.permission.CAMERA"});
                    // The outcome of the request goes to PermissionAction kind 4 on the translator
                    // screen, not to this one, which closes below.
                    permissionRequest.callback = new PermissionAction(translatorActivity, 4);
                    permissionRequest.request();
                    // Stored on the translator activity only after request() has been issued.
                    translatorActivity.permissionHelper = permissionRequest;
                }
                inputActivity.finish();
                return;
            // Any action other than 0 and 1 lands here.
            default:
                App.instance.logEvent("Entertext_Micro_Click");
                // Speech recognition uses the stored source language.
                SpeechInputHelper.startListening(inputActivity, LanguagePrefs.getFromCode(), new ActionHandler(this, 23));
                return;
        }
    }
}
