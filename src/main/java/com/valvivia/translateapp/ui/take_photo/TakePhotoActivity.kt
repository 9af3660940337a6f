package com.valvivia.translateapp.ui.take_photo

import androidx.activity.viewModels
import ads.interstitial.InterstitialManager
import app.camera.CameraController
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.FLASH_TYPE
import app.support.LanguagePrefs
import app.ads.resume.ResumeAdHelper
import app.ui3.BaseActivity
import i.c_2
import i.e_2
import app.databinding.CameraBaseBinding
import app.permission.PhotoProcessor
import takephoto.TakePhotoViewModel
import app.util2.AppUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TakePhotoActivity : BaseActivity<CameraBaseBinding>(
    R.layout.take_photo_activity
) {
    private lateinit var cameraController: CameraController
    internal var isBackEnabled = true
    private lateinit var cameraExecutor: ExecutorService
    private var flashType = FLASH_TYPE.NONE_TYPE
    private val viewModel: TakePhotoViewModel by viewModels()
    private val albumLauncher =
        registerForActivityResult(
            c_2()
        ) {
        }

    private val permissionLauncher =
        registerForActivityResult(
            e_2(),
        ) {
        }

    private var skipAdOnStop = true
    private val interstitialAdManager by lazy { InterstitialManager(this) }
    private var photoProcessor: PhotoProcessor? = null

    private companion object

    override fun initViews() {
        super.initViews()
        App.instance.logEvent("LiveCamera_Show")
        cameraController = CameraController(this, this)
        cameraController.startCamera(binding().previewView.surfaceProvider)
        // A single-thread executor runs submitted tasks one at a time, in submission order.
        cameraExecutor = Executors.newSingleThreadExecutor()
        // The capture button uses a 500 ms debounce window.
        AppUtils.setDebouncedClickListener(binding().ivTakePhoto, 500L) { }
        binding().flashButton.setOnClickListener { }

        // Returning false leaves each touch unconsumed, so the preview's default handling still
        // receives it.
        binding().previewView.setOnTouchListener { _, _ -> false }
        AppUtils.setClickListener(binding().ivAlbum) { }
        AppUtils.setClickListener(binding().ivRotate) { }
        AppUtils.setClickListener(binding().tvClose) { }
        AppUtils.setClickListener(binding().tvSelectLanguage) { }
        afterInit()
        // The language label is filled in after afterInit(), from LanguagePrefs.
        val language = LanguagePrefs.getToCode()
        val name = LanguagePrefs.getDisplayName(language)
        binding().tvSelectLanguage.text = name
    }

    override fun onStop() {
        super.onStop()
        if (skipAdOnStop) {
            ResumeAdHelper.getInstance().canLoadAd = false
        } else {
            skipAdOnStop = true
            ResumeAdHelper.getInstance().canLoadAd = true
        }
        // Every stop puts the flash state back to NONE_TYPE and the icon back to off, so both
        // agree when the screen returns.
        flashType = FLASH_TYPE.NONE_TYPE
        binding().flashButton.setImageResource(R.drawable.ic_flash_off)
    }

    override fun loadAds() {
        val navigateHome =
            intent.getBooleanExtra("KEY_NAVIGATE_HOME", false)
        // An absent KEY_NAVIGATE_HOME counts as false and takes the plain showAdThen path. On both
        // paths the activity finishes only in the callback.
        if (navigateHome) {
            interstitialAdManager.showAdThen(false) { finish() }
        } else {
            interstitialAdManager.showAdThen { finish() }
        }
    }


}
