/*
 * Runs one home-screen action, chosen by the action code, when invoked as a Kotlin Function0.
 * Codes 0, 1, 3, 4 and 5 log a named event through App.instance, start a feature activity from the
 * held HomeActivity and apply the anim_in/anim_out transition. Code 7 asks for camera permission,
 * and the remaining codes start an activity with no event and no transition. invoke always returns
 * null, so callers use it only for its side effects.
 */
package app.home;

import android.content.Intent;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.App;
import com.valvivia.translateapp.ui.detect_object.DetectObjectActivity;
import com.valvivia.translateapp.ui.dictionary.DictionaryActivity;
import com.valvivia.translateapp.ui.home.HomeActivity;
import com.valvivia.translateapp.ui.phrase.PhraseDialogueActivity;
import com.valvivia.translateapp.ui.screen_translator.ScreenTranslatorActivity;
import com.valvivia.translateapp.ui.select_file.SelectFileActivity;
import com.valvivia.translateapp.ui.text_translate.TranslatorActivity;
import com.valvivia.translateapp.ui.tts.TapToSpeakActivity;

import kotlin.jvm.functions.Function0;

public final class HomeActionFunction implements Function0<Object> {
    /**
     * Selects the branch in invoke. Codes 0 to 7 have their own cases, and any other value, such
     * as the 8 passed by HomeTask, reaches the default.
     */
    public final int action;
    public final HomeActivity activity;

    public HomeActionFunction(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HomeActivity activity = this.activity;
        // Each case returns null right after its side effects, so no branch falls through into the
        // next.
        switch (action) {
            case 0:
                App.instance.logEvent("Home_AllTranslator_Click");
                activity.startActivity(new Intent(activity, TranslatorActivity.class));
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return null;
            case 1:
                App.instance.logEvent("Home_Dictionary_Click");
                activity.startActivity(new Intent(activity, DictionaryActivity.class));
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return null;
            // Codes 2 and 6 start their activity without logging an event or overriding the
            // transition, so the platform's default animation plays.
            case 2:
                activity.startActivity(new Intent(activity, SelectFileActivity.class));
                return null;
            case 3:
                App.instance.logEvent("Home_TapToSpeak_Click");
                activity.startActivity(new Intent(activity, TapToSpeakActivity.class));
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return null;
            case 4:
                App.instance.logEvent("Home_PhraseDialogue_Click");
                activity.startActivity(new Intent(activity, PhraseDialogueActivity.class));
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return null;
            case 5:
                App.instance.logEvent("Home_ScreenTranslator_Click");
                activity.startActivity(new Intent(activity, ScreenTranslatorActivity.class));
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return null;
            case 6:
                activity.startActivity(new Intent(activity, DetectObjectActivity.class));
                return null;
            // Rather than opening a screen, this hands the CAMERA permission string to the
            // activity's cameraPermissionLauncher, and that launcher's callback decides what
            // follows.
            case 7:
                App.instance.logEvent("LanguageLens_PermCamera_OK");
                activity.cameraPermissionLauncher.launch("android.permission.CAMERA");
                return null;
            // Does the same as case 6.
            default:
                activity.startActivity(new Intent(activity, DetectObjectActivity.class));
                return null;
        }
    }
}
