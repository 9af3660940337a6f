/*
 * Runs one screen action on a stored target, chosen by a fixed case number. The actions finish
 * screens, open system or favorite screens, log analytics, build speech or native ad helpers, or
 * route a retake through an interstitial. Case 0 stamps InterstitialManager.lastShownTime before
 * running its wrapped function, so showAdThen's interval counts from that moment. Each case casts
 * target to the type it expects and throws if target is something else. The return value is Unit,
 * null or a created object, depending on the case.
 */
package ads.interstitial

import android.content.Intent
import android.os.Bundle
import app.detectobject.result.ResultAction
import app.detectobject.result.ResultAdapter
import app.history.HistoryFragment
import app.history2.HistoryTranslatedFragment
import app.ui3.BaseActivity
import app.ui3.BaseFragment
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.detect_object.result.DetectObjectResultActivity
import com.valvivia.translateapp.ui.dictionary.result.DictionaryResultActivity
import com.valvivia.translateapp.ui.favorite.FavoriteActivity
import com.valvivia.translateapp.ui.history.HistoryActivity
import com.valvivia.translateapp.ui.screen_translator.full_tip.FullTipActivity
import com.valvivia.translateapp.ui.screen_translator.tutorial.ScreenTutorialActivity
import androidx.fragment.app.DialogFragment
import app.support.SettingsStore
import com.adcolony.sdk.DontShowTipClickListener
import androidx.fragment.app.Fragment
import speech.SpeechController
import translator.TranslatorClickListener2
import app.adimage.AppUtils

/**
 * target's required type depends on caseId, so the two values must be chosen together.
 */
class ActionRunner(
    val target: Any?,
    val caseId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.caseId) {
            0 -> {
                // Stamping before invoke means the next interstitial waits a full interval from
                // now; with the default of 30 that is 30000 ms.
                InterstitialManager.lastShownTime = System.currentTimeMillis()
                (this.target as Function0<*>)
                    .invoke()
                return Unit
            }

            1 -> {
                (this.target as FullTipActivity)
                    .finish()
                return null
            }

            2 -> {
                val listener = this.target as DontShowTipClickListener
                // The preference is committed with apply before the screen goes back, so it is
                // stored even though the activity then closes.
                SettingsStore
                    .preferences
                    .edit()
                    .putBoolean("show_tip", true)
                    .apply()
                // The listener's c field must hold a FullTipActivity, or the cast throws.
                val context = listener.c as FullTipActivity
                context.onBackPressed()
                return null
            }

            3 -> {
                (this.target as ScreenTutorialActivity).finish()
                return null
            }

            4 -> {
                // requireActivity throws if the fragment is not attached, so this case only works
                // while the fragment is attached.
                return SpeechController(
                    (this.target as Fragment).requireActivity()
                )
            }

            5 -> {
                val host = (this.target as ResultAdapter).host
                // With no host, nothing is logged or shown, and Unit is still returned.
                if (host != null) {
                    val bundle = Bundle()
                    val activity = (host.target
                            as DetectObjectResultActivity)
                    // If the detection result or its label list is null, the template writes the
                    // text "null" as object_count.
                    bundle
                        .putString(
                            "object_count",
                            "${activity.viewState.valueObjectDetect?.labelImage?.size}"
                        )
                    App
                        .instance
                        .logEventWithParams(
                            bundle,
                            "LL_Result_Retake_Click"
                        )
                    // The retake goes through the interstitial gate: ResultAction(activity, 6)
                    // runs after the ad, or at once when no ad is shown.
                    InterstitialManager.showInterstitial(
                        activity.interstitialAd.value as InterstitialManager,
                        ResultAction(activity, 6)
                    )
                }
                return Unit
            }

            // The intent is built from the action string alone, so the system picks the wireless
            // settings screen.
            6 -> {
                (this.target as DialogFragment)
                    .startActivity(
                        Intent(
                            "android.settings.WIRELESS_SETTINGS"
                        )
                    )
                return Unit
            }

            7 -> {
                (this.target as DictionaryResultActivity)
                    .finish()
                return null
            }

            8 -> {
                val listener = this.target as TranslatorClickListener2
                // The click is logged before FavoriteActivity is started from the listener's
                // activity.
                App
                    .instance.logEvent("AllTranslator_Favorite_Click")
                listener
                    .activity
                    .startActivity(
                        Intent(
                            listener.activity,
                            FavoriteActivity::class.java
                        )
                    )
                return null
            }

            9 -> {
                // Returns the host activity; the cast throws if it is not a BaseActivity.
                return (this.target as BaseFragment)
                    .requireActivity() as BaseActivity<*>
            }

            10 -> {
                (this.target as FavoriteActivity).finish()
                return null
            }

            11 -> {
                val fragment = this.target as HistoryFragment
                val activity = fragment
                    .requireActivity()
                // The safe cast means any host other than HistoryActivity gets null, and no native
                // ad is built.
                val historyActivity = activity
                    as? HistoryActivity
                return if (historyActivity != null) {
                    // The ads-enabled flag is read fresh on each call and passed to the native ad
                    // builder together with the fragment.
                    val environment = AppDatabaseHolder.from(
                        App.instance
                    )
                    AppUtils.createDefaultNativeAd(
                        historyActivity,
                        environment.isAdsEnabled(),
                        fragment
                    )
                } else {
                    null
                }
            }

            else -> {
                // Every caseId not in 0 to 11 lands here and repeats case 11 for
                // HistoryTranslatedFragment.
                val fragment = this.target as HistoryTranslatedFragment
                val activity = fragment
                    .requireActivity()
                val historyActivity = activity
                    as? HistoryActivity
                return if (historyActivity != null) {
                    val environment = AppDatabaseHolder.from(
                        App.instance
                    )
                    AppUtils.createDefaultNativeAd(
                        historyActivity,
                        environment.isAdsEnabled(),
                        fragment
                    )
                } else {
                    null
                }
            }
        }
    }
}
