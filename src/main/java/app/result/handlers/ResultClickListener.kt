/*
 * Handles clicks on the translation result screen, with the action code fixed at construction
 * choosing what a click does: navigation behind interstitial ads, sharing, copying, full-screen
 * viewing, favourite toggling, text-to-speech or dictionary tab selection. Every branch reads text
 * and languages from the activity's viewModel and may change the activity's binding, speech
 * manager or flags, so one instance acts on exactly one activity.
 */
package app.result.handlers

import android.view.View
import androidx.core.os.bundleOf
import app.support.FavoriteStore
import app.ui3.BaseActivity.Companion.launchActivity
import ads.interstitial.InterstitialManager
import app.ui.ClipboardHelper
import app.util2.AppUtils
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.NAVIGATE_SCREEN_TYPE
import com.valvivia.translateapp.domain.models.RESULT_SELECTED_DICTIONARY
import com.valvivia.translateapp.ui.result_translate.ResultNewActivity
import com.valvivia.translateapp.ui.result_translate.full_text.FullTextActivity
import com.valvivia.translateapp.ui.take_photo.TakePhotoActivity
import com.valvivia.translateapp.ui.translate_text.TranslateTextActivity

class ResultClickListener(
    val activity: ResultNewActivity,
    val action: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(activity) {
            // Runs inside the activity's scope, so viewModel, binding and intent are the
            // activity's members; any code outside 0 to 14 falls to the last branch and copies the
            // result.
            when (action) {
                0 -> {
                    // Navigation happens in the callback handed to showAdThen, with code 5, not
                    // directly here.
                    interstitialAdManager.showAdThen(false, ResultHomeNavigationCallback(this,
                        5
                    ))
                }
                // Codes 1 and 2 share the source text and the translated result respectively.
                1 -> {
                    AppUtils.shareText(this, viewModel.textInput)
                }
                2 -> {
                    AppUtils.shareText(this, viewModel.result)
                }
                3 -> {
                    App.instance.logEvent("AT_Result_Input_FullScreen_Click")
                    // Full-screen views pass their text under KEY_CONTENT, the same key code 5
                    // uses for the result.
                    launchActivity(
                        this, FullTextActivity::class.java,
                        bundleOf("KEY_CONTENT" to viewModel.textInput)
                    )
                }
                4 -> {
                    App.instance.logEvent("AT_Result_Favorite_Click")
                    // A favourite is matched on all four values, so the same text with other
                    // languages counts as a separate entry.
                    if (!FavoriteStore.contains(viewModel.textInput, viewModel.result, viewModel.inLang, viewModel.outLang)) {
                        FavoriteStore.add(viewModel.textInput, viewModel.result, viewModel.inLang, viewModel.outLang)
                    } else {
                        FavoriteStore.remove(viewModel.textInput, viewModel.result, viewModel.inLang, viewModel.outLang)
                    }
                    // The icon follows a fresh contains check after the change, not the branch
                    // taken, so it shows what the store now holds.
                    binding.starIcon.setImageResource(if (FavoriteStore.contains(viewModel.textInput, viewModel.result, viewModel.inLang, viewModel.outLang)) R.drawable.ic_star_enable else R.drawable.ic_star_white)
                }
                5 -> {
                    App.instance.logEvent("AT_Result_Output_FullScreen_Click")
                    launchActivity(this, FullTextActivity::class.java, bundleOf("KEY_CONTENT" to viewModel.result))
                }
                6 -> {
                    launchActivity(this, TranslateTextActivity::class.java, null)
                    // The new screen is started before finishAffinity closes this activity and
                    // those below it in the task, and the custom animation is set after both.
                    finishAffinity()
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
                }
                7 -> {
                    App.instance.logEvent("LC_Result_Detail_TakeNew_Click")
                    launchActivity(
                        this, TakePhotoActivity::class.java,
                        bundleOf("KEY_NAVIGATE_HOME" to true)
                    )
                    finishAffinity()
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
                }
                8 -> {
                    // Codes 8 and 9 mirror each other: isVolumeInput records which side is
                    // speaking, playback in progress is stopped first, the speaking side shows a
                    // progress view, and the language is set before speak so it matches the text.
                    isVolumeInput = true
                    textToSpeechManager.stop()
                    AppUtils.makeVisible(binding.volumeDesIcon)
                    binding.volumeDesIcon.setImageResource(R.drawable.ic_volume_high_blue)
                    AppUtils.makeGone(binding.speakDesProgress)
                    AppUtils.makeGone(binding.volumeSourceIcon)
                    AppUtils.makeVisible(binding.speakSourceProgress)
                    textToSpeechManager.setLanguage(viewModel.inLang)
                    textToSpeechManager.speak(viewModel.textInput)
                }
                9 -> {
                    isVolumeInput = false
                    textToSpeechManager.stop()
                    AppUtils.makeVisible(binding.volumeSourceIcon)
                    binding.volumeSourceIcon.setImageResource(R.drawable.ic_volume_high_black)
                    AppUtils.makeGone(binding.speakSourceProgress)
                    AppUtils.makeGone(binding.volumeDesIcon)
                    AppUtils.makeVisible(binding.speakDesProgress)
                    textToSpeechManager.setLanguage(viewModel.outLang)
                    textToSpeechManager.speak(viewModel.result)
                }
                10 -> {
                    App.instance.logEvent("AT_Result_Back_Click")
                    // A missing extra reads as 0; the translate screen goes through showAdThen
                    // with code 3, and any other origin through showInterstitial with code 4.
                    if (NAVIGATE_SCREEN_TYPE.valueOfName(intent.getIntExtra("KEY_NAVIGATE_SCREEN", 0)) == NAVIGATE_SCREEN_TYPE.TRANSLATE_SCREEN_TYPE) {
                        interstitialAdManager.showAdThen(false, ResultHomeNavigationCallback(this,
                            3
                        ))
                    } else {
                        InterstitialManager.showInterstitial(interstitialAdManager, ResultHomeNavigationCallback(this,
                            4
                        ))
                    }
                }
                11 -> {
                    App.instance.logEvent("AT_Result_Dictionary_Click")
                    // Codes 11 to 13 each log their own event and select the matching dictionary
                    // tab.
                    setSelectedDictionary(RESULT_SELECTED_DICTIONARY.DICTIONARY)
                }
                12 -> {
                    App.instance.logEvent("AT_Result_Synonyms_Click")
                    setSelectedDictionary(RESULT_SELECTED_DICTIONARY.SYNONYMS)
                }
                13 -> {
                    App.instance.logEvent("AT_Result_Antonyms_Click")
                    setSelectedDictionary(RESULT_SELECTED_DICTIONARY.ANTONYMS)
                }
                14 -> {
                    // Code 14 copies the source text; every other remaining code copies the
                    // result.
                    ClipboardHelper.copyText(this, viewModel.textInput)
                }
                else -> {
                    ClipboardHelper.copyText(this, viewModel.result)
                }
            }
        }
    }
}
