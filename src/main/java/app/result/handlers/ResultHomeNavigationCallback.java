/*
 * Returns a value or runs a navigation step chosen by action. Going home opens HomeNewActivity
 * when the network is available and HomeActivity otherwise, then closes the task's activities with
 * finishAffinity and sets the transition animation. Cases 3, 5 and 6 run identical steps, and case
 * 4 and the default both only finish this screen.
 */
package app.result.handlers;

import android.content.Intent;

import ads.interstitial.AppDatabaseHolder;
import ads.interstitial.InterstitialManager;
import com.eztg.all.translator.R;
import com.valvivia.translateapp.App;
import com.valvivia.translateapp.ui.home.HomeActivity;
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity;
import com.valvivia.translateapp.ui.result_translate.ResultNewActivity;
import app.adimage.AppUtils;
import app.ui3.BaseActivity;
import network.NetworkUtil;
import speech.SpeechController;

import kotlin.Unit;

// Actions 0-2 create the screen's helpers; the rest return home or close the screen
public final class ResultHomeNavigationCallback implements kotlin.jvm.functions.Function0<Object>
{
    // selects which action this instance performs
    public final int action;
    public final ResultNewActivity activity;

    public ResultHomeNavigationCallback(ResultNewActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public Object invoke()
    {
        ResultNewActivity ma = this.activity;
        // The return type depends on the case: whatever createDefaultNativeAd returns, a
        // SpeechController or an InterstitialManager for 0 to 2, and Unit for every other value,
        // so callers must handle both kinds.
        switch (action)
        {
            case 0:
                // Whether ads show is read from the app's settings on each call.
                return AppUtils.createDefaultNativeAd(ma, AppDatabaseHolder.from(App.instance).getNativeAdConfig(), ma);
            case 1:
                return new SpeechController(ma);
            case 2:
                return new InterstitialManager(ma, ma);
            case 3:
                // Connectivity is checked on each call through the application context, so the
                // destination follows the network state at that moment.
                if (NetworkUtil.isNetworkAvailable(App.instance))
                {
                    BaseActivity.launchActivity(ma, HomeNewActivity.class, null);
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity, so back does not return to the result screen.
                    ma.finishAffinity();
                    // overridePendingTransition has to follow the start or finish call it applies
                    // to, which is why it comes last.
                    ma.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
                else
                {
                    // The offline path starts HomeActivity with a plain Intent and no extras.
                    ma.startActivity(new Intent(ma, HomeActivity.class));
                    ma.finishAffinity();
                    ma.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
                return Unit.INSTANCE;
            case 4:
                // Only this screen closes; earlier activities in the task remain, unlike in the
                // home cases.
                ma.finish();
                return Unit.INSTANCE;
            case 5:
                if (NetworkUtil.isNetworkAvailable(App.instance))
                {
                    BaseActivity.launchActivity(ma, HomeNewActivity.class, null);
                    ma.finishAffinity();
                    ma.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
                else
                {
                    ma.startActivity(new Intent(ma, HomeActivity.class));
                    ma.finishAffinity();
                    ma.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
                return Unit.INSTANCE;
            case 6:
                if (NetworkUtil.isNetworkAvailable(App.instance))
                {
                    BaseActivity.launchActivity(ma, HomeNewActivity.class, null);
                    ma.finishAffinity();
                    ma.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
                else
                {
                    ma.startActivity(new Intent(ma, HomeActivity.class));
                    ma.finishAffinity();
                    ma.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
                return Unit.INSTANCE;
            default:
                // Same as case 4: any value above 6 or below 0 just finishes the screen.
                ma.finish();
                return Unit.INSTANCE;
        }
    }
}
