/*
 * A single Function0 that carries three untyped values and a kind code, and each kind gives
 * source, payload and extra a different meaning. Kinds 0, 8 and the default open a translation
 * result screen with the input text, the result and the current language codes; kind 1 opens the
 * OCR preview for a photo path. Kinds 2 to 7 relay an ad event: they first notify an optional
 * listener held in source, then dispatch a matching event object through the EventBroadcaster held
 * in extra. Values of the wrong type for the kind fail with ClassCastException when invoke runs.
 */
package app.ui.actions;

import android.content.Intent;
import android.os.Bundle;

import com.eztg.all.translator.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity;
import com.valvivia.translateapp.ui.result_history.ResultViewActivity;
import com.valvivia.translateapp.ui.result_translate.ResultActivity;
import com.valvivia.translateapp.ui.result_translate.ResultNewActivity;
import com.valvivia.translateapp.ui.take_photo.TakePhotoActivity;
import com.valvivia.translateapp.ui.take_photo.preview.PreviewImageOcrActivity;
import com.valvivia.translateapp.ui.text_translate.TranslatorActivity;
import com.valvivia.translateapp.ui.text_translate.input_text.InputActivity;

import ads.callbacks.AppInterstitialAd;
import ads.callbacks.AppResumeAd;
import ads.callbacks.FullScreenAdCallback;
import ads.events.AdErrorAction;
import ads.events.AdResultDispatcher;
import ads.events.DismissAdFunction;
import ads.events.EventBroadcaster;
import ads.events.LoadErrorAction;
import ads.interstitial2.AdCallback;

import app.ads.resume.FullScreenAdListener;
import app.ui3.BaseActivity;

import app.support.LanguagePrefs;

import util.BundleUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultNavigationAction implements Function0 {
    /**
     * Selects the branch in invoke; values 0 to 8 have their own branch, and any other value is
     * treated as the InputActivity case.
     */
    public final int kind;
    public final Object payload;
    public final Object extra;
    public final Object source;

    /**
     * Argument order differs from field order: source comes first and kind last.
     */
    public ResultNavigationAction(Object source, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Object extra = this.extra;
        Object payload = this.payload;
        Object source = this.source;
        switch (kind) {
            case 0:
                int i = HomeNewActivity.CLASS_INIT;
                String translateText = (String)payload;
                String result = (String)extra;
                HomeNewActivity activity = (HomeNewActivity)source;
                Intent intent = new Intent(activity, ResultNewActivity.class);
                intent.putExtra("textInput", translateText);
                intent.putExtra("result", result);
                // Language codes are read when invoke runs, not when the action is built, so a
                // change to the preferences in between shows up in the extras.
                intent.putExtra("lgIn", LanguagePrefs.getFromCode());
                intent.putExtra("lgOut", LanguagePrefs.getToCode());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return Unit.INSTANCE;

            case 1:
                String path = (String)payload;
                String languageCode = (String)extra;
                // Both keys go into the bundle that PreviewImageOcrActivity is launched with.
                Bundle bundle = BundleUtil.bundleOf(new kotlin.Pair("KEY_PATH", path), new kotlin.Pair("KEY_LANGUAGE_SELECTED", languageCode));
                TakePhotoActivity photoActivity = (TakePhotoActivity)source;
                BaseActivity.launchActivity(photoActivity, PreviewImageOcrActivity.class, bundle);
                // Turns on isBackEnabled on the photo screen once the preview launch has been
                // requested.
                photoActivity.isBackEnabled = true;
                return Unit.INSTANCE;

            case 2:
                FullScreenAdCallback listener = (FullScreenAdListener)source;
                LoadAdError error = (LoadAdError)payload;
                // The listener is optional and a null one is skipped, but the broadcast below
                // still happens, so every load failure reaches the broadcaster.
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }

                // Kinds 2 and 5 both use LoadErrorAction, and kinds 3 and 6 both use
                // AdErrorAction. Within each pair the only difference is this second argument: 0
                // for the FullScreenAdListener kinds and 1 for the AdCallback kinds.
                LoadErrorAction load = new LoadErrorAction(error, 0);
                ((EventBroadcaster)extra).dispatch(load);
                return Unit.INSTANCE;

            case 3:
                FullScreenAdCallback callback = (FullScreenAdListener)source;
                AdError adError = (AdError)payload;
                if (callback != null) {
                    callback.onAdFailedToShow(adError);
                }

                AdErrorAction action = new AdErrorAction(adError, 0);
                ((EventBroadcaster)extra).dispatch(action);
                return Unit.INSTANCE;

            case 4:
                FullScreenAdCallback dispatcher = (FullScreenAdListener)source;
                AppResumeAd ad = (AppResumeAd)payload;
                if (dispatcher != null) {
                    dispatcher.onAdLoaded(ad);
                }

                // Unlike kind 7, a loaded ad here is wrapped in AdResultDispatcher rather than
                // DismissAdFunction.
                AdResultDispatcher result1 = new AdResultDispatcher(ad, 0);
                ((EventBroadcaster)extra).dispatch(result1);
                return Unit.INSTANCE;

            case 5:
                FullScreenAdCallback adCallback = (AdCallback)source;
                LoadAdError loadAdError = (LoadAdError)payload;
                if (adCallback != null) {
                    adCallback.onAdFailedToLoad(loadAdError);
                }

                LoadErrorAction error1 = new LoadErrorAction(loadAdError, 1);
                ((EventBroadcaster)extra).dispatch(error1);
                return Unit.INSTANCE;

            case 6:
                FullScreenAdCallback showListener = (AdCallback)source;
                AdError error2 = (AdError)payload;
                if (showListener != null) {
                    showListener.onAdFailedToShow(error2);
                }

                AdErrorAction action1 = new AdErrorAction(error2, 1);
                ((EventBroadcaster)extra).dispatch(action1);
                return Unit.INSTANCE;

            case 7:
                FullScreenAdCallback showCallback = (AdCallback)source;
                AppInterstitialAd appAd = (AppInterstitialAd)payload;
                if (showCallback != null) {
                    showCallback.onAdLoaded(appAd);
                }

                DismissAdFunction action2 = new DismissAdFunction(appAd, 0);
                ((EventBroadcaster)extra).dispatch(action2);
                return Unit.INSTANCE;

            case 8:
                // The f field of the owner object in source must hold a TranslatorActivity,
                // otherwise the cast below throws.
                androidx.recyclerview.widget.TranslatorResultCallback owner = (androidx.recyclerview.widget.TranslatorResultCallback)source;
                TranslatorActivity translatorActivity = (TranslatorActivity)owner.f;
                Intent resultIntent = new Intent(translatorActivity, ResultViewActivity.class);
                resultIntent.putExtra("textInput", (String)payload);
                resultIntent.putExtra("result", (String)extra);
                resultIntent.putExtra("lgIn", LanguagePrefs.getFromCode());
                resultIntent.putExtra("lgOut", LanguagePrefs.getToCode());
                translatorActivity.startActivity(resultIntent);
                translatorActivity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                // Returns null rather than Unit.INSTANCE, as the default branch also does.
                return null;

            default:
                // Reached for kind 9 or any other unlisted value. It starts ResultActivity with
                // the same four extras but, unlike kind 0, applies no custom transition.
                int i2 = InputActivity.CLASS_INIT;
                String translateText2 = (String)payload;
                String result2 = (String)extra;
                InputActivity activity2 = (InputActivity)source;
                String langIn = LanguagePrefs.getFromCode();
                String langOut = LanguagePrefs.getToCode();
                Intent intent2 = new Intent(activity2, ResultActivity.class);
                intent2.putExtra("textInput", translateText2);
                intent2.putExtra("result", result2);
                intent2.putExtra("lgIn", langIn);
                intent2.putExtra("lgOut", langOut);
                activity2.startActivity(intent2);
                return null;
        }
    }
}
