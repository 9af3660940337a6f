/*
 * Focus listener that logs an analytics event through App.instance whenever the view gains focus;
 * losing focus is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.valvivia.translateapp.App;
import com.valvivia.translateapp.ui.text_translate.input_text.InputActivity;

public final class InputFocusListener implements View.OnFocusChangeListener {
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = InputActivity.MODE;
        if (z) {
            App.instance.logEvent("Entertext_Entertext_Click");
        }
    }
}
