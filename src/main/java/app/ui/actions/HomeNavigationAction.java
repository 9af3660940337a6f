/*
 * One Function0 whose actionId selects what invoke does for the home activity. Ids 0 and 1 build
 * and return objects, an InterstitialManager and a native ad, instead of navigating. Ids 2 to 12
 * each open a feature screen, apply the shared anim_in/anim_out transition and return Unit. Any
 * other id asks for the camera permission through the activity's launcher. CameraPermissionHandler
 * uses ids 3 and 4 once the permission is granted.
 */
package app.ui.actions;

import android.content.Intent;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.App;
import com.valvivia.translateapp.ui.conversion.ConversionActivity;
import com.valvivia.translateapp.ui.detect_object.DetectObjectActivity;
import com.valvivia.translateapp.ui.dictionary.DictionaryNewActivity;
import com.valvivia.translateapp.ui.history.HistoryActivity;
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity;
import com.valvivia.translateapp.ui.phrase.PhraseDialogueActivity;
import com.valvivia.translateapp.ui.screen_translator.ScreenTranslatorActivity;
import com.valvivia.translateapp.ui.select_file.SelectFileActivity;
import com.valvivia.translateapp.ui.take_photo.TakePhotoActivity;
import com.valvivia.translateapp.ui.translate_text.TranslateTextActivity;

import ads.interstitial.AppDatabaseHolder;
import ads.interstitial.InterstitialManager;

import app.adimage.AppUtils;
import app.ui3.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeNavigationAction implements Function0 {
    /**
     * Fixed at construction, so an instance performs the same action every time it is invoked.
     */
    public final int actionId;
    public final HomeNewActivity activity;

    public HomeNavigationAction(HomeNewActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HomeNewActivity activity = this.activity;
        switch (actionId) {
            case 0:
                int i = HomeNewActivity.CLASS_INIT;
                // The activity fills both constructor arguments, and the new manager is returned
                // to the caller.
                return new InterstitialManager(activity, activity);
            case 1:
                int i2 = HomeNewActivity.CLASS_INIT;
                // Reads the ad configuration from the AppDatabaseHolder instance obtained with
                // App.instance and returns whatever AppUtils builds from it.
                return AppUtils.createDefaultNativeAd(activity, AppDatabaseHolder.getInstance(App.instance).getAdConfig(), activity);
            case 2:
                int i3 = HomeNewActivity.CLASS_INIT;
                // Unlike ids 3 to 12, this screen is opened through BaseActivity.launchActivity
                // with a null bundle rather than a direct Intent.
                BaseActivity.launchActivity(activity, ConversionActivity.class, null);
                // overridePendingTransition must follow startActivity or launchActivity to affect
                // that transition, which is why every branch calls it second.
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return Unit.INSTANCE;
            case 3:
                int i4 = HomeNewActivity.CLASS_INIT;
                activity.startActivity(new Intent(activity, TakePhotoActivity.class));
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return Unit.INSTANCE;
            // Ids 4 and 10 open the same DetectObjectActivity, and ids 3 and 12 both open
            // TakePhotoActivity, so either id of a pair gives the same result.
            case 4:
                int i5 = HomeNewActivity.CLASS_INIT;
                activity.startActivity(new Intent(activity, DetectObjectActivity.class));
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return Unit.INSTANCE;
            case 5:
                int i6 = HomeNewActivity.CLASS_INIT;
                activity.startActivity(new Intent(activity, ScreenTranslatorActivity.class));
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return Unit.INSTANCE;
            case 6:
                int i7 = HomeNewActivity.CLASS_INIT;
                activity.startActivity(new Intent(activity, PhraseDialogueActivity.class));
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return Unit.INSTANCE;
            case 7:
                int i8 = HomeNewActivity.CLASS_INIT;
                activity.startActivity(new Intent(activity, SelectFileActivity.class));
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return Unit.INSTANCE;
            case 8:
                int i9 = HomeNewActivity.CLASS_INIT;
                activity.startActivity(new Intent(activity, DictionaryNewActivity.class));
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return Unit.INSTANCE;
            case 9:
                int i10 = HomeNewActivity.CLASS_INIT;
                activity.startActivity(new Intent(activity, TranslateTextActivity.class));
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return Unit.INSTANCE;
            case 10:
                int i11 = HomeNewActivity.CLASS_INIT;
                activity.startActivity(new Intent(activity, DetectObjectActivity.class));
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return Unit.INSTANCE;
            case 11:
                int i12 = HomeNewActivity.CLASS_INIT;
                activity.startActivity(new Intent(activity, HistoryActivity.class));
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return Unit.INSTANCE;
            case 12:
                int i13 = HomeNewActivity.CLASS_INIT;
                activity.startActivity(new Intent(activity, TakePhotoActivity.class));
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return Unit.INSTANCE;
            // Any id outside 0 to 12, for example 13 or -1, lands here and only launches the
            // CAMERA permission request; this branch opens no screen itself.
            default:
                activity.cameraPermissionLauncher.launch("android.permission.CAMERA");
                return Unit.INSTANCE;
        }
    }
}
