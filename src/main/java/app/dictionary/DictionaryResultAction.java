/*
 * Runs one of five screen actions for the dictionary result activity, chosen by the code given at
 * construction, as a Kotlin no-argument function. Codes 0 and 1 build and return ad objects bound
 * to the activity, while the rest act on navigation and return Unit; codes outside 0 to 3 finish
 * the activity just as 2 does.
 */
package app.dictionary;

import android.content.Intent;

import com.valvivia.translateapp.App;
import com.valvivia.translateapp.ui.dictionary.DictionaryNewResultActivity;
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity;

import ads.interstitial.InterstitialManager;
import app.adimage.AppUtils;
import ads.interstitial.AppDatabaseHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DictionaryResultAction implements Function0 {
    public final int action;
    public final DictionaryNewResultActivity activity;

    public DictionaryResultAction(DictionaryNewResultActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        DictionaryNewResultActivity activity = this.activity;

        switch (this.action) {
            case 0:
                int i0 = DictionaryNewResultActivity.REQUEST_CODE;
                // The ads-enabled flag is fetched from AppDatabaseHolder on each call, so it
                // reflects the value at that moment.
                return AppUtils.createDefaultNativeAd(activity, AppDatabaseHolder.getInstance(App.instance).isEnabled(), activity);
            case 1:
                int i1 = DictionaryNewResultActivity.REQUEST_CODE;
                return new InterstitialManager(activity, activity);
            case 2:
                int i2 = DictionaryNewResultActivity.REQUEST_CODE;
                activity.finish();
                return Unit.INSTANCE;
            case 3:
                int i3 = DictionaryNewResultActivity.REQUEST_CODE;
                activity.startActivity(new Intent(activity, HomeNewActivity.class));
                // The home screen is started first, then every activity of this task's affinity is
                // finished, so going back does not return to the finished screens.
                activity.finishAffinity();
                activity.overridePendingTransition(com.eztg.all.translator.R.anim.anim_out,
                        com.eztg.all.translator.R.anim.anim_in);
                return Unit.INSTANCE;
            default:
                int i4 = DictionaryNewResultActivity.REQUEST_CODE;
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
