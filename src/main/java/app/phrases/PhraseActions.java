/*
 * Supplies objects for a phrase dialogue screen as a no-argument Kotlin function. Each instance is
 * bound to one activity and one action code, and invoke returns the created object, or Unit after
 * closing the screen.
 */
package app.phrases;

import ads.interstitial.AppDatabaseHolder;
import ads.interstitial.InterstitialManager;

import app.adimage.AppUtils;

import com.valvivia.translateapp.App;
import com.valvivia.translateapp.ui.phrase.PhraseDialogueActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhraseActions implements Function0 {
    /**
     * 0 builds a native ad, 1 builds an InterstitialManager, and any other value finishes the
     * activity.
     */
    public final int action;
    public final PhraseDialogueActivity activity;

    public PhraseActions(PhraseDialogueActivity phraseDialogueActivity, int i) {
        this.action = i;
        this.activity = phraseDialogueActivity;
    }

    @Override
    public final Object invoke() {
        PhraseDialogueActivity phraseDialogueActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = PhraseDialogueActivity.STATE;
                // The data access object comes from the app-wide database holder, which is reached
                // through App.instance.
                return AppUtils.createDefaultNativeAd(phraseDialogueActivity, AppDatabaseHolder.getInstance(App.instance).getDao(), phraseDialogueActivity);
            case 1:
                int i2 = PhraseDialogueActivity.STATE;
                return new InterstitialManager(phraseDialogueActivity, phraseDialogueActivity);
            default:
                int i3 = PhraseDialogueActivity.STATE;
                phraseDialogueActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
