/*
 * Reacts to two events on the home screen: the outcome of a camera permission request and a
 * finished speech recognition result. A granted permission leads to the photo or object-detection
 * screen, chosen by the activity's screenAfterCamera, through the interstitial manager's
 * showAdThen. A denial goes to CameraPermissionChecker along with whether Android wants a
 * rationale shown. A speech result shows a loading dialog and starts a background translation
 * between the stored language codes, and the wrapping callback closes the dialog when the result
 * arrives.
 */
package app.ui.actions;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.domain.models.SCREEN_AFTER_CAMERA_TYPE;
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity;

import app.permission.LoadingDialog;

import app.support.LanguagePrefs;
import app.support.SpeechResultListener;

import androidx.activity.result.ActivityResultCallback;

import permissions.CameraPermissionChecker;

import kotlin.NoWhenBranchMatchedException;

public final class CameraPermissionHandler implements ActivityResultCallback<Boolean>, SpeechResultListener {
    public final HomeNewActivity activity;

    public CameraPermissionHandler(HomeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Unboxing here throws NullPointerException if the result is delivered as null.
        boolean booleanValue = granted;
        HomeNewActivity activity = this.activity;
        if (!booleanValue) {
            int i = HomeNewActivity.CLASS_INIT;
            CameraPermissionChecker.onPermissionDenied(activity, activity.shouldShowRequestPermissionRationale("android.permission.CAMERA"));
            return;
        }

        SCREEN_AFTER_CAMERA_TYPE type = activity.screenAfterCamera;
        switch (type) {
            case CAMERA_TRANSLATE:
                activity.getInterstitialManager().showAdThen(false, new HomeNavigationAction(activity, 3));
                return;

            case DETECT_OBJECT:
                activity.getInterstitialManager().showAdThen(false, new HomeNavigationAction(activity, 4));
                return;

            // Any screenAfterCamera value other than the two handled ones ends in
            // NoWhenBranchMatchedException; a null value fails earlier, because a switch on a null
            // enum throws NullPointerException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onSpeechResult(String result) {
        int i = HomeNewActivity.CLASS_INIT;
        String lgIn = LanguagePrefs.getFromCode();
        String lgOut = LanguagePrefs.getToCode();
        HomeNewActivity activity = this.activity;
        TranslationResultCallback callback = new TranslationResultCallback(0, activity, result);

        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessage(activity.getString(R.string.translating_1));
        dialog.show();
        // The dialog is shown before the request starts; TranslationDialogCallback with index 0
        // dismisses it and then passes the translated text to callback.
        LanguagePrefs.translateInBackground(activity, result, lgIn, lgOut, new TranslationDialogCallback(dialog, callback, 0));
    }
}
