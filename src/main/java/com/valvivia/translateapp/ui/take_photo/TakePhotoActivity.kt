/*
 * Runs a live camera screen. CameraController shows the preview, and taps on the shutter, album,
 * rotate, close and language controls go to TakePhotoActionHandler, with an index for each
 * control. Album picks and permission answers come back through the two result launchers to
 * TakePhotoResultHandler. The activity also holds the flash mode, which every stop turns off, a
 * tap-to-focus touch handler, and the skipAdOnStop flag that onStop uses to switch the resume ad.
 * Back shows an interstitial through the lazy InterstitialManager, and the screen finishes from
 * its callback.
 */
package com.valvivia.translateapp.ui.take_photo

import android.view.MotionEvent
import androidx.activity.viewModels
import ads.interstitial.InterstitialManager
import app.camera.CameraController
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.FLASH_TYPE
import app.support.LanguagePrefs
import app.ads.resume.ResumeAdHelper
import app.ui3.BaseActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.CameraBaseBinding
import app.detectobject.PopupPositionRunnable
import app.permission.LoadingDialog
import takephoto.TakePhotoActionHandler
import takephoto.TakePhotoResultHandler
import takephoto.TakePhotoViewModel
import app.util2.AppUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TakePhotoActivity : BaseActivity<CameraBaseBinding>(
    R.layout.take_photo_activity
) {
    /**
     * Set in initViews. onStop also uses it, so it relies on initViews having run first.
     */
    lateinit var cameraConfig: CameraController
    @JvmField
    var isBackEnabled = true
    /**
     * A single-thread executor created in initViews; it stays null until then.
     */
    var cameraExecutor: ExecutorService? = null
    var flashType = FLASH_TYPE.NONE_TYPE
    private val viewModel: TakePhotoViewModel by viewModels()
    /**
     * Both launchers are registered as fields, before the activity starts. Handler index 0
     * receives the picked Uri, which GetContent returns as null when the user backs out, and index
     * 1 receives the permission results.
     */
    val albumLauncher =
        registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { TakePhotoResultHandler(this, 0).onActivityResult(it) }

    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { TakePhotoResultHandler(this, 1).onActivityResult(it) }

    var skipAdOnStop = true
    /**
     * This field holds the Lazy itself rather than delegating to it, so callers read .value, which
     * builds the manager on first use.
     */
    val interstitialAdManager = lazy { InterstitialManager(this, this) }
    var photoProcessor: LoadingDialog? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun initViews() {
        super.initViews()
        App.instance.logEvent("LiveCamera_Show")
        cameraConfig = CameraController(this, this)
        cameraConfig.startCamera(binding().previewView.surfaceProvider)
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Unlike the other controls, the shutter uses the debounced listener with a 500 ms window.
        AppUtils.setDebouncedClickListener(binding().ivTakePhoto, 500L, TakePhotoActionHandler(this, 1))
        binding().flashButton.setOnClickListener {
            // Each tap switches between off and on when the picture is taken.
            flashType = if (flashType == FLASH_TYPE.NONE_TYPE) FLASH_TYPE.ON_FLASH_WHEN_TAKE_TYPE else FLASH_TYPE.NONE_TYPE
            cameraConfig.setFlashMode(flashType)
            binding().flashButton.setImageResource(
                if (flashType == FLASH_TYPE.NONE_TYPE) R.drawable.ic_flash_off else R.drawable.ic_flash_on
            )
        }

        // Two fingers zoom; a tap places the focus ring and focuses there.
        binding().previewView.setOnTouchListener { _, event ->
            cameraConfig.scaleDetector?.onTouchEvent(event)
            // Only a finger lift focuses. The ring is placed through post on the view's queue, and
            // the metering point factory maps view coordinates to a camera point.
            if (event.action == MotionEvent.ACTION_UP) {
                binding().previewView.post(PopupPositionRunnable(event.x, this, event.y, 1))
                cameraConfig.focusOnPoint(
                    binding().previewView.meteringPointFactory.createPoint(event.x, event.y),
                    TakePhotoActionHandler(this, 2)
                )
            }
            // Returning true consumes every touch, so the preview gets no other touch handling.
            true
        }
        AppUtils.setClickListener(binding().ivAlbum, TakePhotoActionHandler(this, 0))
        AppUtils.setClickListener(binding().ivRotate, TakePhotoActionHandler(this, 3))
        AppUtils.setClickListener(binding().tvClose, TakePhotoActionHandler(this, 4))
        AppUtils.setClickListener(binding().tvSelectLanguage, TakePhotoActionHandler(this, 5))
        setupBackCallback()
        // The language label is filled in last, from LanguagePrefs.
        val language = LanguagePrefs.getToCode()
        val name = LanguagePrefs.getDisplayName(language)
        binding().tvSelectLanguage.text = name
    }

    override fun onStop() {
        super.onStop()
        // Here a true flag enables the resume ad, and a false one disables it for this stop only
        // before being reset to true.
        if (skipAdOnStop) {
            ResumeAdHelper.getInstance().disabled = false
        } else {
            skipAdOnStop = true
            ResumeAdHelper.getInstance().disabled = true
        }
        // Flash is turned off on every stop, both in the controller and in the button icon, so the
        // screen comes back with flash off and a matching icon.
        flashType = FLASH_TYPE.NONE_TYPE
        cameraConfig.setFlashMode(flashType)
        binding().flashButton.setImageResource(R.drawable.ic_flash_off)
    }

    override fun onBackActionCallback() = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The KEY_NAVIGATE_HOME extra defaults to false. When it is set, showAdThen gets
            // false; otherwise it gets true. Both paths finish only from the ad callback.
            val navigateHome =
                intent.getBooleanExtra("KEY_NAVIGATE_HOME", false)
            if (navigateHome) {
                interstitialAdManager.value.showAdThen(false) { finish() }
            } else {
                interstitialAdManager.value.showAdThen(true) { finish() }
            }
        }
    }


}
