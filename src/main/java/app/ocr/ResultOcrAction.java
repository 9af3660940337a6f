/*
 * Carries out one of six actions for the OCR result activity, picked by the code given at
 * construction, as a Kotlin no-argument function. Code 0 and the default build and return ad
 * helpers tied to the activity; 1 closes it, 2 starts the image picker, 3 opens the translation
 * result screen with the recognised text, and 4 goes home. Any code above 4 or below 0 builds the
 * banner helper.
 */
package app.ocr;

import android.content.Intent;

import androidx.core.os.BundleKt;

import com.valvivia.translateapp.App;
import com.valvivia.translateapp.domain.models.NAVIGATE_SCREEN_TYPE;
import com.valvivia.translateapp.ui.home.HomeActivity;
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity;
import com.valvivia.translateapp.ui.result_translate.ResultNewActivity;
import com.valvivia.translateapp.ui.take_photo.result.ResultOcrActivity;

import ads.interstitial.AppDatabaseHolder;
import ads.interstitial.InterstitialManager;
import app.ui3.BaseActivity;
import banner.AdConfig;
import banner.BannerAdHelper;
import app.support.LanguagePrefs;
import permissions.CameraPermissionChecker;
import network.NetworkUtil;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultOcrAction implements Function0 {
    public final int action;
    public final ResultOcrActivity activity;

    public ResultOcrAction(ResultOcrActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ResultOcrActivity activity = this.activity;

        switch (this.action) {
            case 0:
                return new InterstitialManager(activity, activity);
            case 1:
                activity.finish();
                return Unit.INSTANCE;
            case 2:
                activity.imagePickerLauncher.launch(CameraPermissionChecker.imageRequest);
                return Unit.INSTANCE;
            case 3:
                String strText = "";
                // Joins the text of every translated line with '\n'. With no lines the result stays
                // the empty string it starts as.
                for (Pair<String, ?> pair : ResultOcrActivity.translationItems) {
                    // Every line gets a trailing newline, the last included: items "Hi" and "Yo"
                    // give "Hi\nYo\n".
                    strText = strText + pair.getFirst() + '\n';
                }
                // textInput is null when the launching intent lacks KEY_CONTENT; the source
                // language is sent as auto and the target is read from LanguagePrefs on each call.
                BaseActivity.launchActivity(activity, ResultNewActivity.class, BundleKt.bundleOf(
                        new Pair("textInput", activity.getIntent().getStringExtra("KEY_CONTENT")),
                        new Pair("result", strText),
                        new Pair("lgIn", "auto"),
                        new Pair("lgOut", LanguagePrefs.getToCode()),
                        new Pair("KEY_NAVIGATE_SCREEN", NAVIGATE_SCREEN_TYPE.TRANSLATE_CAMERA_TYPE.getValue())
                ));
                return Unit.INSTANCE;
            case 4:
                // Network state at the moment of the call decides both the home screen opened and
                // the event name logged.
                if (NetworkUtil.isNetworkAvailable(App.instance)) {
                    App.instance.logEvent("LC_Result_Home_Click2");
                    activity.startActivity(new Intent(activity, HomeNewActivity.class));
                } else {
                    App.instance.logEvent("LC_Result_Home_Click");
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                }
                // Runs after either branch, so the task's stack is cleared whichever home screen
                // was opened.
                activity.finishAffinity();
                return Unit.INSTANCE;
            default:
                AdConfig bannerAdConfig = new AdConfig("ca-app-pub-0000000000000000/0000000000", AppDatabaseHolder.getInstance(App.instance).isEnabled(), true);
                // The fallback is set before the config reaches BannerAdHelper.
                bannerAdConfig.setFallbackAdId("bottom");
                Unit unit = Unit.INSTANCE;
                return new BannerAdHelper(activity, activity, bannerAdConfig);
        }
    }
}
