/*
 * Runs once per finished translation: it records the pair in the history, then hands navigation to
 * the interstitial manager with a ResultNavigationAction holding the input, the result and the
 * mode.
 */
package app.ui.actions;

import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity;

import app.support.HistoryStore;
import app.support.LanguagePrefs;
import app.translate.ResultCallback;

/**
 * The home screen's spoken phrase, translated: the pair goes into the history, then after the
 * interstitial step the result screen opens (ResultNavigationAction kind 0). Mode 0 is the only
 * one the home screen builds.
 */
public final class TranslationResultCallback implements ResultCallback {
    public final int mode;
    public final HomeNewActivity activity;
    public final String input;

    public TranslationResultCallback(int mode, HomeNewActivity activity, String input) {
        this.mode = mode;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onResult(Object result) {
        // The cast accepts null, so a failed translation reaches the history and the result screen
        // as null.
        String translated = (String) result;
        // The language codes are read now, when the result arrives, not when the request was made.
        HistoryStore.add(input, translated, LanguagePrefs.getFromCode(), LanguagePrefs.getToCode());
        activity.getInterstitialManager().showAdThen(false, new ResultNavigationAction(activity, input, translated, mode));
    }
}
