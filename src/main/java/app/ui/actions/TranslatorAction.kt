/*
 * Runs one deferred navigation or setup step chosen by mode, where target is the activity, adapter
 * or helper being acted on and argument is the payload. Each branch casts both to the types it
 * expects, so a mode must be paired with matching objects or the cast throws ClassCastException.
 * Most branches build an Intent or bundle and start a result or detail screen; mode 0 is created
 * by HomeActionHandler's paste branch with the clipboard text. Mode 5 instead checks ad consent
 * and stored flags on the splash screen and either preloads ads and registers splash listeners or
 * falls back to the splash timeout coroutine. Modes 0 to 6 return Unit and the rest return null.
 */
package app.ui.actions

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import ads.interstitial.AppDatabaseHolder
import ads.interstitial.InterstitialManager
import ads.interstitial2.SplashState
import app.adimage.AppUtils
import app.dictionary.DictionaryHandler
import app.openad.AdEventListener
import app.openad.AppOpenAdHelper
import app.splash.SplashAdListener
import app.splash.splashTimeoutCoroutine
import app.ui.ClipboardHelper
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.History
import com.valvivia.translateapp.domain.models.Phrases
import com.valvivia.translateapp.ui.detect_object.DetectObjectActivity
import com.valvivia.translateapp.ui.detect_object.result.DetectObjectResultActivity
import com.valvivia.translateapp.ui.dictionary.result.DictionaryResultActivity
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity
import com.valvivia.translateapp.ui.language.LanguageActivity
import com.valvivia.translateapp.ui.phrase.PhraseDialogueActivity
import com.valvivia.translateapp.ui.phrase.detail.PhraseDetailActivity
import com.valvivia.translateapp.ui.result_history.ResultViewActivity
import com.valvivia.translateapp.ui.select_file.SelectFileActivity
import com.valvivia.translateapp.ui.select_file.result_file.ResultFileActivity
import com.valvivia.translateapp.ui.splash.SplashActivity
import com.valvivia.translateapp.ui.take_photo.preview.PreviewImageOcrActivity
import com.valvivia.translateapp.ui.take_photo.result.ResultOcrActivity
import com.valvivia.translateapp.ui.text_translate.TranslatorActivity
import com.valvivia.translateapp.ui.text_translate.input_text.InputActivity
import com.valvivia.translateapp.ui.translate_text.TranslateTextActivity
import app.support.LanguagePrefs
import interstitial.InterstitialSplashHelper
import interstitial.RequestAdCollector
import consent.AdConsentChecker
import util.BundleUtil
import kotlinx.coroutines.launch
import app.ui3.BaseActivity.Companion.launchActivity
import result.Result
import translator.TranslatorHistoryAdapter
import favorites.FavoriteAdapter
import support.PdfPageCounter

/**
 * target is typed Any and argument Any?, so one class serves many screens, with type checking left
 * to each branch's casts.
 */
class TranslatorAction(val mode: Int, val target: Any, val argument: Any?) :
    Function0<Any?>
{
    override fun invoke(): Any?
    {
        return when (mode)
        {
            0  ->
            {

                val ctx = target as HomeNewActivity
                val intent = Intent(ctx, TranslateTextActivity::class.java)
                // The argument is cast to String?, so a null clipboard text passes through and is
                // stored as a null extra.
                intent.putExtra("KEY_PASTE_VALUE", argument as String?)
                ctx.startActivity(intent)
                ctx.overridePendingTransition(
                    R.anim.anim_in,
                    R.anim.anim_out
                )
                Unit
            }

            1  ->
            {
                val it = argument as Phrases
                val ctx = target as PhraseDialogueActivity
                val intent = Intent(ctx, PhraseDetailActivity::class.java)
                // Only the phrase's name is passed to the detail screen, under the "name" key.
                intent.putExtra("name", it.name)
                ctx.startActivity(intent)
                Unit
            }

            2  ->
            {
                val ctx = target as PhraseDetailActivity
                val type = argument as String
                // Opens the language screen preselected with the current target code;
                // LanguageSelectedAction mode 15 gets this activity and the type string, so the
                // result is handled with the same type.
                LanguageActivity.start(
                    ctx,
                    false,
                    LanguagePrefs.getToCode(),
                    LanguageSelectedAction(15, ctx, type)
                )
                Unit
            }

            3  ->
            {
                val ctx = target as SelectFileActivity
                // The page count of selectedPath is logged as a string "page_count" parameter on
                // the FL_Result_Show event.
                val pageCount = PdfPageCounter.countPages(ctx.selectedPath)
                App.instance.logEventWithParams(
                    BundleUtil.toBundle(
                        Pair(
                            "page_count",
                            pageCount.toString()
                        )
                    ), "FL_Result_Show"
                )
                val name = ctx.binding.tvTitle.text.toString()
                val code = LanguagePrefs.getToCode()
                // the target language code goes before the file extension
                val dot = name.indexOf('.')
                val nameFile =
                    if (dot != -1) name.substring(0, dot) + "_" + code + name.substring(dot) else "${name}_${code}"
                val intent = Intent(ctx, ResultFileActivity::class.java)
                // The argument is the result file's path; KEY_TYPE_FILE is stored as null when
                // fileType is null.
                intent.putExtra("KEY_PATH_FILE", argument as String?)
                intent.putExtra("KEY_NAME_FILE", nameFile)
                intent.putExtra("KEY_TYPE_FILE", ctx.fileType?.type)
                ctx.startActivity(intent)
                Unit
            }

            4  ->
            {
                val resultValue = (argument as Result)
                val ctx = target as DetectObjectActivity

                // The result screen receives the detected value, the current target code and the
                // image path taken from the activity's view state.
                launchActivity(
                    ctx,
                    DetectObjectResultActivity::class.java,
                    BundleUtil.toBundle(
                        Pair(
                            "KEY_VALUE_DETECT_OBJECT", resultValue.value
                        ), Pair(
                            "KEY_LANGUAGE_CODE_DETECT", LanguagePrefs.getToCode()
                        ), Pair("KEY_IMAGE_PATH", ctx.getViewState().imagePath)
                    )
                )
                Unit
            }

            5  ->
            {
                val splashConsentInfo = target as AdConsentChecker
                val ctx = argument as SplashActivity
                // Consent is read from the checker passed as target, while the splash activity
                // arrives as argument, the reverse of the other branches.
                val consentInfo = splashConsentInfo.consentInformation()
                val canRequest = consentInfo.canRequestAds()
                // without consent to request ads the splash screen goes on through the timeout
                if (canRequest)
                {
                    // When ads are disabled the else branch runs the splash timeout coroutine as
                    // well, so every path here without preloading ends in the same timeout.
                    if (AppDatabaseHolder.get(App.instance).isAdsEnabled())
                    {
                        // hasNativeAdAccess picks between two preloads with the medium layout and
                        // one preload with the no-medium layout plus an interstitial preload
                        // through networkGate; isAdsEnabled is read again for each preload's last
                        // argument.
                        if (ClipboardHelper.hasNativeAdAccess(ctx))
                        {
                            AppUtils.preloadAd(
                                ctx,
                                "ca-app-pub-0000000000000000/0000000001",
                                R.layout.native_ads_medium_cta_bottom,
                                AppDatabaseHolder.get(App.instance).isAdsEnabled()
                            )
                            AppUtils.preloadAd(
                                ctx,
                                "ca-app-pub-0000000000000000/0000000002",
                                R.layout.native_ads_medium_cta_bottom,
                                AppDatabaseHolder.get(App.instance).isAdsEnabled()
                            )
                        }
                        else
                        {
                            AppUtils.preloadAd(
                                ctx,
                                "ca-app-pub-0000000000000000/0000000003",
                                R.layout.native_ads_no_medium_cta_bottom,
                                AppDatabaseHolder.get(App.instance).isAdsEnabled()
                            )
                            (ctx.networkGate.value as InterstitialManager).preloadAd()
                        }
                        // The stored KEY_PROPERTY_INTER_HF_SPLASH flag, false by default, selects
                        // languageGate with SplashAdListener 0 or firstLaunchGate with
                        // SplashAdListener 1 plus an AdEventListener on the homeRouter dispatcher;
                        // both paths launch RequestAdCollector in the helper's lifecycle scope.
                        if (AppDatabaseHolder.get(App.instance).preferences.getBoolean(
                                "KEY_PROPERTY_INTER_HF_SPLASH", false
                            )
                        )
                        {
                            (ctx.languageGate.value as InterstitialSplashHelper).lifecycleOwner.lifecycleScope.launch(
                                block = RequestAdCollector(
                                    ctx.languageGate.value as InterstitialSplashHelper,
                                    SplashState {}
                                )
                            )
                            (ctx.languageGate.value as InterstitialSplashHelper).actionRunner.addListener(
                                SplashAdListener(
                                    ctx, 0
                                )
                            )
                        }
                        else
                        {
                            (ctx.firstLaunchGate.value as InterstitialSplashHelper).lifecycleOwner.lifecycleScope.launch(
                                block = RequestAdCollector(
                                    ctx.firstLaunchGate.value as InterstitialSplashHelper,
                                    SplashState {}
                                )
                            )
                            (ctx.firstLaunchGate.value as InterstitialSplashHelper).actionRunner.addListener(
                                SplashAdListener(
                                    ctx, 1
                                )
                            )
                            (ctx.homeRouter.value as AppOpenAdHelper).dispatcher.addListener(
                                AdEventListener(
                                    ctx, 1
                                )
                            )
                        }
                    }
                    else
                    {
                        // Launched in the activity's lifecycleScope, so the timeout coroutine is
                        // cancelled when the splash activity is destroyed.
                        ctx.lifecycleScope.launch {
                            ctx.splashTimeoutCoroutine()
                        }
                    }
                }
                else
                {
                    ctx.lifecycleScope.launch {
                        ctx.splashTimeoutCoroutine()
                    }
                }
                Unit
            }

            6  ->
            {
                val content = argument as String?
                val ctx = target as PreviewImageOcrActivity
                // The OCR result screen receives the language held by the preview's view model
                // together with the recognized content.
                val languageSelected = ctx.viewModel.value.language
                launchActivity(
                    ctx,
                    ResultOcrActivity::class.java,
                    BundleUtil.toBundle(
                        Pair(
                            "KEY_LANGUAGE_SELECTED", languageSelected
                        ), Pair("KEY_CONTENT", content)
                    )
                )
                // The preview is finished after launching, so pressing back on the result screen
                // does not return to it.
                ctx.finish()
                Unit
            }

            7  ->
            {
                val ctx = target as DictionaryHandler
                val handler = ctx.activity
                val it = argument as String?
                val intent = Intent(handler, DictionaryResultActivity::class.java)
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing result screen in the task has the
                // screens above it cleared and receives this intent instead of a second copy being
                // stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("text", it)
                handler.startActivity(intent)
                null
            }

            8  ->
            {
                val ctx = target as TranslatorActivity
                val inputText = argument as String?
                val intent = Intent(ctx, InputActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The input text goes in the "text" extra, the same key mode 7 uses for the
                // dictionary screen.
                intent.putExtra("text", inputText)
                ctx.startActivity(intent)
                null
            }

            9  ->
            {
                // The history row's input, result and both language codes are passed to
                // ResultViewActivity.launch using the adapter's activity.
                val adapter = target as TranslatorHistoryAdapter
                (argument as History).let { history ->
                    ResultViewActivity.launch(
                        adapter.activity, history.input, history.result, history.fromCode, history.toCode
                    )
                }
                null
            }

            else ->
            {
                // Fallback for any mode not listed: same as mode 9 except that target must be a
                // FavoriteAdapter.
                val adapter = target as FavoriteAdapter
                (argument as History).let { history ->
                    ResultViewActivity.launch(
                        adapter.activity, history.input, history.result, history.fromCode, history.toCode
                    )
                }
                null
            }
        }
    }
}
