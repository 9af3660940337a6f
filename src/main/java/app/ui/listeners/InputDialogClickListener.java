/*
 * One View.OnClickListener covers three click handlers chosen by action. Its target and payload
 * are typed as Object and cast only inside onClick, so pairing them with the wrong types surfaces
 * as a ClassCastException at click time. Action 0 fills the input from a string. Action 1 and
 * every other value translate the dialog's typed text through ConversionFragment, in opposite
 * directions.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.valvivia.translateapp.ui.text_translate.input_text.InputActivity;

import app.support.LanguagePrefs;

import app.conversion.ConversionFragment;
import app.conversion.ResultHandler;

/**
 * Fields are read per action. Action 0 hides anchorView and copies the payload string into the
 * activity's input. Other actions read the EditText anchor, dismiss the Dialog payload and
 * translate through the ConversionFragment target.
 */
public final class InputDialogClickListener implements View.OnClickListener {
    public final int action;
    public final View anchorView;
    public final Object target;
    public final Object payload;

    public InputDialogClickListener(Object obj, View view, Object obj2, int i) {
        this.action = i;
        this.anchorView = view;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.anchorView.setVisibility(View.GONE);
                ((InputActivity) this.target).inputText.setText((String) this.payload);
                return;
            case 1:
                String obj = ((EditText) this.anchorView).getText().toString();
                // Empty text leaves the dialog open and starts no translation.
                if (!TextUtils.isEmpty(obj)) {
                    ((Dialog) this.payload).dismiss();
                    ConversionFragment panel = (ConversionFragment) this.target;
                    // Translates from the talk from-code to the talk to-code and passes
                    // ResultHandler action 4 along with the original text.
                    panel.translateText(LanguagePrefs.getFromCodeTalk(), LanguagePrefs.getToCodeTalk(), obj, new ResultHandler(panel, 4, obj));
                    return;
                }
                return;
            default:
                String obj2 = ((EditText) this.anchorView).getText().toString();
                if (!TextUtils.isEmpty(obj2)) {
                    ((Dialog) this.payload).dismiss();
                    ConversionFragment panel2 = (ConversionFragment) this.target;
                    // Opposite direction to action 1: talk to-code into talk from-code, with
                    // ResultHandler action 3.
                    panel2.translateText(LanguagePrefs.getToCodeTalk(), LanguagePrefs.getFromCodeTalk(), obj2, new ResultHandler(panel2, 3, obj2));
                    return;
                }
                return;
        }
    }
}
