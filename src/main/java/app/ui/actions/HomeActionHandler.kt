/*
 * Routes home screen clicks and language-picker results: the mode fixed at construction picks one
 * branch of invoke, and the input is cast to a View for clicks or to LanguageInfo for modes 8 and
 * 9. Most click branches log an analytics event and then pass a HomeNavigationAction or
 * TranslatorAction to the activity's interstitial manager through showAdThen instead of starting a
 * screen themselves. Modes 6 and 7 open a LanguageSelectDialog whose callback is a new handler in
 * mode 8 or 9, so a picked language comes back into this class, is saved in LanguagePrefs and
 * shown on the home labels. Modes 1, 16 and the fallback branch can stop early on a maintenance
 * flag or take a separate path when camera permission is missing.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.ui.ClipboardHelper
import ads.interstitial.AppDatabaseHolder
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.LANGUAGE_TYPE
import com.valvivia.translateapp.domain.models.LanguageInfo
import com.valvivia.translateapp.domain.models.SCREEN_AFTER_CAMERA_TYPE
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity
import com.valvivia.translateapp.ui.iap.IapActivity
import com.valvivia.translateapp.ui.setting.SettingActivity
import app.support.LanguagePrefs
import app.support.SpeechInputHelper
import permissions.CameraPermissionChecker
import util.BundleUtil
import languagepicker.LanguageSelectDialog

/**
 * Implementing Function1<Any, Unit> lets an instance stand in for a (Any) -> Unit lambda, which is
 * how modes 8 and 9 are installed as onLanguageSelected below; one instance serves one button or
 * callback because mode never changes.
 */
class HomeActionHandler(val activity: HomeNewActivity, val mode: Int) : Function1<Any, Unit>
{
    override fun invoke(input: Any)
    {
        // Modes 0 to 16 each have a branch; any other value, negative ones included, falls through
        // to the file-translator branch at the end.
        when (mode)
        {
            0 ->
            {
                // In click modes the input must be a View, or this cast throws ClassCastException.
                val view = input as View
                App.instance.logEvent("Home_Setting_Click2")
                val intent = Intent(activity, SettingActivity::class.java)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.anim_in,
                    R.anim.anim_out
                )
            }

            1 ->
            {
                val view = input as View
                App.instance.logEvent("Home_LanguageLens_Click2")
                // The maintenance flag is read from remote config on every tap; when it is set, a
                // toast is shown and the method returns before the permission check, so nothing
                // past the click event runs.
                val maintenance =
                    AppDatabaseHolder.get(App.instance).remoteConfig()
                        .isEnableMaintenanceLanguageLens
                if (maintenance)
                {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.feature_maintenance),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // With camera permission the flow goes through showAdThen with navigation mode 10;
                // without it the activity records which screen should follow the camera step and
                // its navigateAfterCamera is called instead.
                val hasPermission = CameraPermissionChecker.hasPermission(
                    activity
                )
                if (hasPermission)
                {
                    activity.getInterstitialManager().showAdThen(
                        false,
                        HomeNavigationAction(activity, 10)
                    )
                }
                else
                {
                    // screenAfterCamera is assigned before navigateAfterCamera is called; mode 16
                    // repeats this pattern with CAMERA_TRANSLATE, so the two camera branches
                    // differ only in this stored value and the navigation number.
                    activity.screenAfterCamera = SCREEN_AFTER_CAMERA_TYPE.DETECT_OBJECT
                    activity.navigateAfterCamera()
                }
            }

            2 ->
            {
                val view = input as View
                App.instance.logEvent("Home_Conversation_Click2")
                // No screen is started here; HomeNavigationAction(activity, 2) is handed to
                // showAdThen with false as its first argument, the same shape used by modes 3, 4,
                // 5, 12, 14 and the fallback, each with its own navigation number.
                activity.getInterstitialManager().showAdThen(
                    false,
                    HomeNavigationAction(activity, 2)
                )
            }

            3 ->
            {
                val view = input as View
                App.instance.logEvent("Home_PhraseDialogue_Click2")
                activity.getInterstitialManager().showAdThen(
                    false,
                    HomeNavigationAction(activity, 6)
                )
            }

            4 ->
            {
                val view = input as View
                App.instance.logEvent("Home_ScreenTranslator_Click2")
                activity.getInterstitialManager().showAdThen(
                    false,
                    HomeNavigationAction(activity, 5)
                )
            }

            5 ->
            {
                val view = input as View
                App.instance.logEvent("Home_Dictionary_Click2")
                activity.getInterstitialManager().showAdThen(
                    false,
                    HomeNavigationAction(activity, 8)
                )
            }

            6 ->
            {
                val view = input as View
                // The source picker uses FORM_TYPE and allows the auto option; the qualified
                // this@HomeActionHandler is needed because inside apply, this refers to the
                // dialog, and the new handler in mode 8 receives the picked LanguageInfo.
                val dialog = LanguageSelectDialog().apply {
                    setLanguageType(LANGUAGE_TYPE.FORM_TYPE)
                    showAutoLanguage = true
                    onLanguageSelected = HomeActionHandler(this@HomeActionHandler.activity, 8)
                }
                // The dialog is shown on the activity's support fragment manager, tagged with the
                // dialog's class simple name.
                dialog.show(
                    activity.supportFragmentManager,
                    LanguageSelectDialog::class.java.simpleName
                )
            }

            7 ->
            {
                val view = input as View
                // The target picker uses TO_TYPE and asks the dialog to hide the auto option; the
                // pick returns through a new handler in mode 9.
                val dialog = LanguageSelectDialog().apply {
                    setLanguageType(LANGUAGE_TYPE.TO_TYPE)
                    showAutoLanguage = false
                    onLanguageSelected = HomeActionHandler(this@HomeActionHandler.activity, 9)
                }

                dialog.show(
                    activity.supportFragmentManager,
                    LanguageSelectDialog::class.java.simpleName
                )
            }

            8 ->
            {
                // Here the input is the LanguageInfo handed over by the dialog callback, not a
                // View; the code is logged under the "input_language2" key.
                val it = input as LanguageInfo
                App.instance.logEventWithParams(
                    BundleUtil.toBundle(
                        Pair(
                            "input_language2", it.languageCode
                        )
                    ), "Home_InputLan_Click2"
                )
                // The code is saved first and the label is then filled from LanguagePrefs rather
                // than from the LanguageInfo, so the label always shows the display name of what
                // the prefs now hold.
                LanguagePrefs.setFromCode(it.languageCode)
                activity.binding.languageFromText.text = (LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode()))
            }

            9 ->
            {
                val it = input as LanguageInfo
                App.instance.logEventWithParams(
                    BundleUtil.toBundle(
                        Pair(
                            "output_language2", it.languageCode
                        )
                    ), "Home_OutputLan_Click2"
                )
                // Mirrors mode 8 for the target side: the code is logged as "output_language2",
                // saved with setToCode and read back for the target label.
                LanguagePrefs.setToCode(it.languageCode)
                activity.binding.languageToText.text = (LanguagePrefs.getDisplayName(LanguagePrefs.getToCode()))
            }

            10 ->
            {
                val view = input as View
                App.instance.logEvent("Home_SwapLan_Click2")
                //if source is auto mean no swap language
                if (LanguagePrefs.getFromCode() == "auto")
                {
                    return
                }
                // temp keeps the old source code because setFromCode overwrites it before
                // setToCode runs; for example, with from "en" and to "ja", skipping temp would
                // leave both as "ja".
                val temp = LanguagePrefs.getFromCode()
                LanguagePrefs.setFromCode(LanguagePrefs.getToCode())
                LanguagePrefs.setToCode(temp)
                //update language in UI
                activity.binding.languageFromText.text =
                    (LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode()))
                // Both labels get their new names before the slide starts, so the swapped names
                // are visible while the labels move.
                activity.binding.languageToText.text = (LanguagePrefs.getDisplayName(LanguagePrefs.getToCode()))
                //swap animation
                val distance =
                    activity.binding.languageFromText.width + activity.binding.swapIcon.width / 2
                // distance is the source label width plus half the swap icon width. For example,
                // 200 px + 48 / 2 = 224 px; the division applies to the icon width alone. The two
                // labels slide by the same amount in opposite directions, and each end action sets
                // the swapped text again and puts its label back in place (HomeAnimationTask).
                activity.binding.languageFromText.animate().alpha(1f).translationX(distance.toFloat())
                    .setDuration(300).withEndAction {
                        activity.binding.languageFromText.text =
                            (LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode()))
                        HomeAnimationTask(activity, 1).run()
                    }.start()
                activity.binding.languageToText.animate().alpha(1f).translationX(-distance.toFloat())
                    .setDuration(300).withEndAction {
                        activity.binding.languageToText.text =
                            (LanguagePrefs.getDisplayName(LanguagePrefs.getToCode()))
                        HomeAnimationTask(activity, 2).run()
                    }.start()
            }

            11 ->
            {
                val view = input as View
                App.instance.logEvent("Home_Micro_Click2")
                // Speech input starts in the current source code, which can be "auto" since the
                // source picker allows it; a CameraPermissionHandler bound to the activity is
                // passed as the third argument.
                SpeechInputHelper.startListening(
                    activity, LanguagePrefs.getFromCode(), CameraPermissionHandler(
                        activity
                    )
                )
            }

            12 ->
            {
                val view = input as View
                App.instance.logEvent("Home_AllTranslator_Click2")
                activity.getInterstitialManager().showAdThen(
                    false,
                    HomeNavigationAction(activity, 9)
                )
            }

            13 ->
            {
                val view = input as View
                App.instance.logEvent("Home_Paste_Click2")
                // The clipboard is read at tap time, before showAdThen, so TranslatorAction mode 0
                // carries the text as it was when tapped and puts it in the KEY_PASTE_VALUE extra.
                val text = ClipboardHelper.getText()
                activity.getInterstitialManager().showAdThen(
                    false,
                    TranslatorAction(0, activity, text)
                )
            }

            14 ->
            {
                val view = input as View
                App.instance.logEvent("Home_History_Click2")
                activity.getInterstitialManager().showAdThen(
                    false,
                    HomeNavigationAction(activity, 11)
                )
            }

            15 ->
            {
                val view = input as View
                App.instance.logEvent("Home_RemoveAds_Click2")
                // Like settings in mode 0, the purchase screen skips showAdThen and starts at once
                // with the anim_in and anim_out transition.
                val intent = Intent(activity, IapActivity::class.java)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.anim_in,
                    R.anim.anim_out
                )
            }

            16 ->
            {
                val view = input as View
                App.instance.logEvent("Home_LiveCamera_Click2")
                val hasPermission =
                    CameraPermissionChecker.hasPermission(
                        activity
                    )
                // Same permission gate as mode 1, with navigation number 12 when permission is
                // already granted.
                if (hasPermission)
                {
                    activity.getInterstitialManager().showAdThen(
                        false,
                        HomeNavigationAction(activity, 12)
                    )
                }
                else
                {
                    activity.screenAfterCamera = SCREEN_AFTER_CAMERA_TYPE.CAMERA_TRANSLATE
                    activity.navigateAfterCamera()
                }
            }

            else ->
            {
                val view = input as View
                App.instance.logEvent("Home_FileTranslator_Click2")
                // Fallback branch for any unlisted mode: the file-translator maintenance flag gets
                // the same toast-and-return handling as mode 1 before navigation number 7 is
                // queued.
                val maintenance =
                    AppDatabaseHolder.get(App.instance).remoteConfig()
                        .isEnableMaintenanceFileTranslator
                if (maintenance)
                {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.feature_maintenance),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                activity.getInterstitialManager().showAdThen(
                    false,
                    HomeNavigationAction(activity, 7)
                )
            }
        }
    }
}
