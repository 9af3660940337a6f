/*
 * Chooses one of several actions on a DetectObjectActivity by caseIndex, so a single Function0
 * type can serve as several separate callbacks. Indexes 0 and 3 log an analytics event first.
 * Index 0 then opens the image picker, and index 3 closes the screen. Index 2 just closes the
 * screen, and index 1 builds an InterstitialManager. Every other index posts a failure to the view
 * model and turns autofocus back on.
 */
package app.detectobject;

import com.valvivia.translateapp.App;
import com.valvivia.translateapp.ui.detect_object.DetectObjectActivity;

import ads.interstitial.InterstitialManager;
import app.util2.AppUtils;
import permissions.CameraPermissionChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetectObjectCallback2 implements Function0 {

    /**
     * Fixed at construction. Only 0 through 3 have their own branch, so any other value, negative
     * ones included, reaches the default branch.
     */
    public final int caseIndex;
    public final DetectObjectActivity activity;

    public DetectObjectCallback2(DetectObjectActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
	public final Object invoke() {
        DetectObjectActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                int i3 = DetectObjectActivity.INITIAL_VALUE;
                App.instance.logEvent("LanguageLens_PermImages_OK");
                activity.pickImageLauncher.launch(CameraPermissionChecker.imageRequest);
                return Unit.INSTANCE;
            case 1:
                int i4 = DetectObjectActivity.INITIAL_VALUE;
                // The only branch that returns something other than Unit: the caller receives the
                // new InterstitialManager, which is built with the activity as both arguments.
                return new InterstitialManager(activity, activity);
            case 2:
                int i5 = DetectObjectActivity.INITIAL_VALUE;
                activity.finish();
                return Unit.INSTANCE;
            case 3:
                int i6 = DetectObjectActivity.INITIAL_VALUE;
                App.instance.logEvent("LanguageLens_X_Click");
                activity.finish();
                return Unit.INSTANCE;
            default:
                int i7 = DetectObjectActivity.INITIAL_VALUE;
                // The posted failure carries a Throwable with no message, so observers of the UI
                // state get no detail. autoFocus is set only after the failure has been posted.
                DetectObjectViewModel viewModel = activity.getViewState();
                Throwable error = new Throwable();
                AppUtils.postFailure(viewModel.get_uiState(), error);
                activity.autoFocus = true;
                return Unit.INSTANCE;
        }
    }
}
