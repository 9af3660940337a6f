/*
 * Drives the language-lens capture screen. initViews starts the camera preview through
 * CameraController, creates a single-thread executor and wires each control to a
 * DetectObjectCallback whose integer selects the action. Picker and permission results come back
 * through DetectObjectResultCallback, and every UI state from the view model goes to
 * DetectResultCollector. The flash choice lives in flashType and is reset on stop unless
 * skipFlashReset was cleared; the executor is shut down on destroy.
 */
package com.valvivia.translateapp.ui.detect_object

import ads.interstitial.InterstitialManager
import android.view.MotionEvent
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.camera.CameraController
import app.databinding.CameraBindingBase
import app.detectobject.CreationExtrasGetter
import app.detectobject.DefaultViewModelFactoryGetter
import app.detectobject.DetectObjectCallback
import app.detectobject.DetectObjectCallback2
import app.detectobject.DetectObjectResultCallback
import app.detectobject.DetectObjectViewModel
import app.detectobject.PopupPositionRunnable
import app.detectobject.DetectResultCollector
import app.detectobject.ViewModelStoreGetter
import app.permission.DetectLoadingDialog
import app.ui3.BaseActivity
import app.util2.AppUtils
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.FLASH_TYPE
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import result.Result
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Language lens: the camera or a picked picture goes to the server's object detection, and the
 * labelled boxes open the result screen. DetectObjectCallback holds the click bodies.
 */
class DetectObjectActivity : BaseActivity<CameraBindingBase>(R.layout.detect_object_activity) {

    /** What `by viewModels()` builds: the store, the default factory and the default extras. */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("viewStateModel")
    val viewState: DetectObjectViewModel by ViewModelLazy(
        DetectObjectViewModel::class,
        ViewModelStoreGetter(this) as () -> ViewModelStore,
        DefaultViewModelFactoryGetter(this) as () -> ViewModelProvider.Factory,
        CreationExtrasGetter(null, this) as () -> CreationExtras
    )

    /**
     * The JvmName on viewState's getter leaves the JVM name getViewState free for this function;
     * both return the same delegated instance.
     */
    fun getViewState(): DetectObjectViewModel = viewState

    lateinit var cameraConfig: CameraController
    /**
     * This is null until initViews runs; onDestroy uses a null-checked call, so a destroy before
     * initViews skips the shutdown.
     */
    var cameraExecutor: ExecutorService? = null
    /**
     * Starts at NONE_TYPE; the flash button only ever switches it between NONE_TYPE and
     * ON_FLASH_WHEN_TAKE_TYPE.
     */
    var flashType = FLASH_TYPE.NONE_TYPE

    /** Capture guard: false while a capture is pending. */
    @JvmField
    var autoFocus = true

    /** Cleared before the picker opens, so the next stop leaves the flash state alone. */
    var skipFlashReset = true

    /** The sheet shown while the server works on the picture (MultiTaskHandler 12). */
    var resultSheet: DetectLoadingDialog? = null

    /**
     * Runs the GetContent contract, a content picker; the chosen Uri, or null when the user
     * cancels, goes to DetectObjectResultCallback with code 0.
     */
    val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            DetectObjectResultCallback(this, 0).onActivityResult(it)
        }

    /**
     * Runs RequestMultiplePermissions; the map from each permission to its granted flag goes to
     * DetectObjectResultCallback with code 1. It is registered at construction because result
     * launchers must be registered before the activity starts.
     */
    @JvmField
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            DetectObjectResultCallback(this, 1).onActivityResult(it)
        }

    /**
     * Built on first access to .value, through DetectObjectCallback2 with code 1, and cast to
     * InterstitialManager.
     */
    val interstitialAd = lazy { DetectObjectCallback2(this, 1).invoke() as InterstitialManager }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun initViews() {
        super.initViews()
        cameraConfig = CameraController(this, this)
        cameraConfig.startCamera(binding.viewFinder.surfaceProvider)
        cameraExecutor = Executors.newSingleThreadExecutor()
        // With a 500 ms debounce, a second tap within half a second of the first is dropped, so
        // one press does not start two captures.
        AppUtils.setDebouncedClickListener(binding.ivTakePhoto, 500L, DetectObjectCallback(this, 0))
        binding.ivFlash.setOnClickListener {
            // This is a two-state toggle: NONE_TYPE becomes ON_FLASH_WHEN_TAKE_TYPE, and anything
            // else becomes NONE_TYPE. The controller and the icon are both set from the new value,
            // so they stay in step.
            flashType = if (flashType == FLASH_TYPE.NONE_TYPE) FLASH_TYPE.ON_FLASH_WHEN_TAKE_TYPE else FLASH_TYPE.NONE_TYPE
            cameraConfig.setFlashMode(flashType)
            binding.ivFlash.setImageResource(
                if (flashType == FLASH_TYPE.NONE_TYPE) R.drawable.ic_flash_off else R.drawable.ic_flash_on
            )
        }
        // Two fingers zoom; a tap places the focus ring and focuses there.
        binding.viewFinder.setOnTouchListener { _, event ->
            cameraConfig.scaleDetector?.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP) {
                // The ring placement is posted to run after this touch dispatch; x and y are
                // copied as floats now, so the runnable does not depend on the event object.
                binding.viewFinder.post(PopupPositionRunnable(event.x, this, event.y, 0))
                cameraConfig.focusOnPoint(
                    binding.viewFinder.meteringPointFactory.createPoint(event.x, event.y),
                    DetectObjectCallback(this, 2)
                )
            }
            // Returning true consumes every event, including the pinch moves, so the view finder
            // receives the whole gesture.
            true
        }
        AppUtils.setClickListener(binding.ivAlbum, DetectObjectCallback(this, 3))
        AppUtils.setClickListener(binding.tvLanguageTo, DetectObjectCallback(this, 4))
        AppUtils.setClickListener(binding.ivRotate, DetectObjectCallback(this, 5))
        AppUtils.setClickListener(binding.tvClose, DetectObjectCallback(this, 6))
        // Runs callback code 1 once at start with no view, before back handling is registered.
        DetectObjectCallback(this, 1).invoke(null)
        setupBackCallback()
    }

    override fun observeState() {
        // With collectLatest, the handling of an older state is cancelled when a newer one
        // arrives, so only the most recent result is acted on.
        lifecycleScope.launch {
            viewState.uiState.collectLatest {
                (DetectResultCollector(this@DetectObjectActivity, null) as suspend (Result) -> Unit).invoke(it)
            }
        }
    }

    override fun onBackActionCallback() = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // System back runs the same code 6 as the close button.
            DetectObjectCallback(this@DetectObjectActivity, 6).invoke(null)
        }
    }

    override fun onStop() {
        super.onStop()
        // skipFlashReset works once: a stop after it was cleared keeps the flash and sets the flag
        // back to true. Any other stop returns flashType to NONE_TYPE and shows the off icon.
        if (skipFlashReset) {
            flashType = FLASH_TYPE.NONE_TYPE
            binding.ivFlash.setImageResource(R.drawable.ic_flash_off)
        } else {
            skipFlashReset = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor?.shutdown()
    }
}
