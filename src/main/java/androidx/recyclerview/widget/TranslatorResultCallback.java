/*
 * Finishes one text translation for TranslatorActivity. onResult takes the translated String and
 * dismisses the dialog only if it is still showing. It then records the source text and the
 * translation in HistoryStore, with language codes read from LanguagePrefs at that moment. Last,
 * it asks the activity's backPressHandler to run showAdThen with a ResultNavigationAction built
 * from this callback and both texts. The constructor only stores its four arguments, and f must be
 * a TranslatorActivity by the time onResult runs, or the cast there throws.
 */
package androidx.recyclerview.widget;

import com.valvivia.translateapp.ui.text_translate.TranslatorActivity;

import app.permission.LoadingDialog;
import app.support.HistoryStore;
import app.support.LanguagePrefs;
import app.translate.ResultCallback;
import app.ui.actions.ResultNavigationAction;

/**
 * The app's own translate-result callback of the old translator screen (kind 25), placed in this
 * package by the optimiser: closes the loading dialog, keeps the pair in the history, then after
 * the interstitial step ResultNavigationAction kind 8 opens the history result screen. [f] is the
 * TranslatorActivity, which that action reads.
 */
public final class TranslatorResultCallback implements ResultCallback {
    public final Object f;
    public final LoadingDialog dialog;
    public final String text;
    public final int kind;

    public TranslatorResultCallback(Object f, LoadingDialog dialog, String text, int kind) {
        this.f = f;
        this.dialog = dialog;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        String translated = (String) result;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        HistoryStore.add(text, translated, LanguagePrefs.getFromCode(), LanguagePrefs.getToCode());
        ((TranslatorActivity) f).backPressHandler.showAdThen(false, new ResultNavigationAction(this, text, translated, 8));
    }
}
