/*
 * Wires the new home's views to HomeActionHandler modes and keeps the language labels in step with
 * LanguagePrefs. The camera permission result goes to CameraPermissionHandler, and
 * screenAfterCamera holds the destination chosen before asking. Voice results arrive in
 * onActivityResult and are passed to SpeechInputHelper. In loadAds the interstitial is preloaded
 * and the native loader is attached to rootFrame and the shimmer before CreateLoad is emitted.
 */
package com.valvivia.translateapp.ui.home.ui_new

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ads.interstitial.InterstitialManager
import app.databinding.HomeScreenBinding
import app.nativead.CreateLoad
import app.nativead.NativeAdLoader
import app.support.SpeechInputHelper
import app.ui.actions.CameraPermissionHandler
import app.ui.actions.HomeActionHandler
import app.ui.actions.HomeNavigationAction
import app.ui3.BaseActivity
import app.util2.AppUtils
import com.eztg.all.translator.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.SCREEN_AFTER_CAMERA_TYPE
import app.support.LanguagePrefs

/**
 * The new home: the language pair with swap, typing, paste, voice and camera input, and a tile
 * for each feature. Every click goes through [HomeActionHandler] with its mode, and every
 * navigation through the interstitial gate.
 */
class HomeNewActivity : BaseActivity<HomeScreenBinding>(R.layout.home_new_activity) {

    companion object {
        @JvmField
        val CLASS_INIT = 0
    }

    @get:JvmName("interstitialManagerLazy")
    private val interstitialManager by lazy { HomeNavigationAction(this, 0).invoke() as InterstitialManager }
    /**
     * Both ad objects come from HomeNavigationAction, code 0 for the interstitial and code 1 for
     * the native loader, and each is cast to its type on first use.
     */
    private val nativeAdLoader by lazy { HomeNavigationAction(this, 1).invoke() as NativeAdLoader }

    /** Where the camera permission, once granted, leads. */
    @JvmField
    var screenAfterCamera: SCREEN_AFTER_CAMERA_TYPE = SCREEN_AFTER_CAMERA_TYPE.CAMERA_TRANSLATE
    @JvmField
    var isAnimating = false

    @JvmField
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraPermissionHandler(this))

    /**
     * Gives outside access to the private lazy manager; the first call creates it.
     */
    fun getInterstitialManager(): InterstitialManager = interstitialManager

    /** Asks for the camera; the permission result then opens [screenAfterCamera]. */
    fun navigateAfterCamera() {
        // Code -1 is the camera step; set screenAfterCamera before calling, since the permission
        // result reads it.
        HomeNavigationAction(this, -1).invoke()
    }

    override fun initViews() {
        App.instance.logEvent("Home_Show2")
        with(binding) {
            // Each view's mode is fixed here and modes 8 and 9 are not used; what a view does
            // follows its number in HomeActionHandler.
            clicks(settingIcon, 0)
            clicks(lensLayout, 1)
            clicks(conversionCard, 2)
            clicks(phraseCard, 3)
            clicks(screenCard, 4)
            clicks(dictionaryCard, 5)
            clicks(languageFromText, 6)
            clicks(languageToText, 7)
            clicks(swapIcon, 10)
            clicks(voiceIcon, 11)
            clicks(inputFrame, 12)
            clicks(pasteText, 13)
            clicks(historyIcon, 14)
            clicks(iapAnimation, 15)
            clicks(cameraIcon, 16)
            clicks(fileLayout, 17)
        }
    }

    private fun clicks(view: View, mode: Int) = AppUtils.setClickListener(view, HomeActionHandler(this, mode))

    /** The mic's spoken words come back here, on to the speech listener. */
    @Deprecated("The recogniser answers through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SpeechInputHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        // The labels are read on every resume, so a language pair changed on another screen shows
        // on return.
        super.onResume()
        binding.languageFromText.text = LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode())
        binding.languageToText.text = LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())
    }

    override fun loadAds() {
        interstitialManager.preloadAd()
        nativeAdLoader.attachNativeContainer(binding.rootFrame)
        // The shimmer is attached only when the layout has shimmerView; the cast expects a
        // ShimmerFrameLayout.
        binding.shimmerView?.let { nativeAdLoader.attachShimmer(it.shimmerContainerNative as ShimmerFrameLayout) }
        nativeAdLoader.emitUiState(CreateLoad)
    }
}
