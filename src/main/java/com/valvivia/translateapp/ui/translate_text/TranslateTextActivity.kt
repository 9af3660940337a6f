/*
 * Translate-text screen. initViews logs a show event, copies any pasted text into the input box
 * and binds each control to its own TranslateTextClickHandler through AppUtils.setClickListener.
 * onResume rewrites both language names from LanguagePrefs, so a change made elsewhere shows on
 * return. loadAds preloads the interstitial, which handlers reach through interstitialManager().
 * Camera permission answers and speech results arrive through the launcher and onActivityResult.
 */
package com.valvivia.translateapp.ui.translate_text

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ads.interstitial.InterstitialManager
import app.databinding.TranslateBaseBinding
import app.support.SpeechInputHelper
import app.ui.translatetext.TranslateTextCallback
import app.ui.translatetext.TranslateTextClickHandler
import app.ui3.BaseActivity
import app.util2.AppUtils
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import app.support.LanguagePrefs

/**
 * The new "All translator" screen: type or paste a text (home's paste hands it over as
 * KEY_PASTE_VALUE), pick or swap the languages, speak or use the camera, then translate. Every
 * click goes through [TranslateTextClickHandler] with its id.
 */
class TranslateTextActivity : BaseActivity<TranslateBaseBinding>(R.layout.translate_text_activity) {

    companion object {
        @JvmField
        val CLASS_INIT = 0
    }

    /**
     * lazy builds the manager on first use, whether from loadAds or interstitialManager(), and
     * keeps that one instance for the activity's life.
     */
    private val interstitialManager by lazy { InterstitialManager(this, this) }

    /**
     * A public getter for the private lazy property, so code holding only this activity uses the
     * same manager.
     */
    fun interstitialManager(): InterstitialManager = interstitialManager

    /**
     * registerForActivityResult has to be called before the activity is started, so this is a
     * property initialiser rather than a call made on click. Each answer builds a new
     * TranslateTextCallback and passes it the granted flag.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            TranslateTextCallback(this).onPermissionResult(it)
        }

    override fun initViews() {
        App.instance.logEvent("AllTranslator_Show2")
        // Only a non-null extra touches the box, so opening without a paste keeps the layout's own
        // text.
        intent.getStringExtra("KEY_PASTE_VALUE")?.let { binding.inputEdit.setText(it) }
        with(binding) {
            clicks(swapButton, TranslateTextClickHandler.SWAP_LANGUAGE)
            clicks(voiceButton, TranslateTextClickHandler.MIC_CLICK)
            clicks(translateText, TranslateTextClickHandler.TRANSLATE_CLICK)
            clicks(ivClose, TranslateTextClickHandler.CLEAR_TEXT)
            clicks(pasteText, TranslateTextClickHandler.PASTE_TEXT)
            clicks(backButton, TranslateTextClickHandler.BACK_CLICK)
            clicks(historyButton, TranslateTextClickHandler.HISTORY_CLICK)
            clicks(cameraButton, TranslateTextClickHandler.LIVE_CAMERA_CLICK)
            clicks(languageFromText, TranslateTextClickHandler.SHOW_INPUT_LANGUAGE_DIALOG)
            // The target picker uses the source picker's constant plus one. That value must not
            // equal any other id here, or two controls would share one action.
            clicks(languageToText, TranslateTextClickHandler.SHOW_INPUT_LANGUAGE_DIALOG + 1)
        }
    }

    /**
     * Each control gets its own handler instance, holding this activity and the control's id.
     */
    private fun clicks(view: View, id: Int) = AppUtils.setClickListener(view, TranslateTextClickHandler(this, id))

    override fun onResume() {
        super.onResume()
        // The codes are read on every resume, not once in initViews, so a language picked in a
        // dialog or on another screen shows when this screen comes back.
        binding.languageFromText.text = LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode())
        binding.languageToText.text = LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())
    }

    override fun loadAds() {
        interstitialManager.preloadAd()
    }

    /** The speech recogniser answers here; SpeechInputHelper hands its text to the listener. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SpeechInputHelper.onActivityResult(requestCode, resultCode, data)
    }
}
