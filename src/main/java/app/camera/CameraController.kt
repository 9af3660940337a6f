/*
 * Wraps CameraX setup for one lifecycle owner. startCamera requests the process camera provider,
 * registers a main-thread listener that receives the preview surface, and creates a pinch detector
 * tied to camera zoom. bindUseCases replaces every bound use case with preview, still capture and
 * analysis on the chosen lens, and stores the resulting camera. Focusing, torch, zoom and capture
 * all read that stored camera. switchCamera and takePicture depend on a prior bind, and
 * takePicture applies the flash choice last passed to setFlashMode.
 */
package app.camera

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Log
import android.util.Size
import android.view.ScaleGestureDetector
import android.view.Surface
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.MeteringPoint
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.events.ActionRunnable
import com.google.common.util.concurrent.ListenableFuture
import com.valvivia.translateapp.domain.models.FLASH_TYPE
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

class CameraController(
    val context: Context,
    private val lifecycleOwner: LifecycleOwner
) {
    /**
     * Used only for the flash scan in startCamera; binding itself goes through the CameraX
     * provider.
     */
    private val cameraManager =
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    /**
     * Tracks the lens last chosen by switchCamera; startCamera does not read it.
     */
    private var useBackCamera = true
    var scaleDetector: ScaleGestureDetector? = null
    var initFuture: ListenableFuture<ProcessCameraProvider>? = null
    /**
     * Null until a bind succeeds; a failed bind leaves the previous value in place. focusOnPoint,
     * setFlashMode, zooming and switchCamera's torch call all null-check it.
     */
    var camera: Camera? = null
    /**
     * Must be assigned before bindUseCases runs; otherwise unbindAll throws inside the try, the
     * error is caught and logged, and nothing is bound.
     */
    lateinit var cameraProvider : ProcessCameraProvider
    /**
     * Stored by setFlashMode even when no camera is bound, and read again at each capture.
     */
    private var flashType: FLASH_TYPE = FLASH_TYPE.NONE_TYPE
    /**
     * Rebuilt on each bindUseCases call; it is null only before the first call, and takePicture
     * reports that case through onError.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Shared log tag, also used by ImageCaptureCallback.
     */
    val tag = "CameraConfig"

    fun startCamera(
        surfaceProvider: Preview.SurfaceProvider
    ) {
        // open Camera
        initFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor once the provider future completes, or right away
        // if it has already completed.
        initFuture?.addListener(
            ActionRunnable(
                1,
                this,
                surfaceProvider
            ),
            ContextCompat.getMainExecutor(context)
        )

        // Phone flash light
        try {
            val cameraIds = cameraManager.cameraIdList
            for (cameraId in cameraIds) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val flashAvailable =
                    characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)

                if (flashAvailable == true && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    break
                }
            }
        } catch (e: CameraAccessException) {
            // A failure here is only logged: the provider listener is already registered, and the
            // scale detector is still created.
            Log.e(tag, "Camera access exception", e)
        }

        // Init gesture scale detector
        scaleDetector = ScaleGestureDetector(
            /* context = */ context,
            /* listener = */ ScaleGestureHandler(this, 0)
        )
    }

    fun switchCamera(
        surfaceProvider: Preview.SurfaceProvider
    ) {
        // The flag is flipped first, so the first switch after construction selects the front
        // camera.
        useBackCamera = !useBackCamera
        val newSelector = if (useBackCamera) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            CameraSelector.DEFAULT_FRONT_CAMERA
        }

        // Turn the torch off
        val cameraControl = camera?.cameraControl
        // The torch is switched off on the outgoing camera before it is unbound; flashType keeps
        // its value.
        cameraControl?.enableTorch(false)

        // bindUseCases unbinds everything first, so only the newly selected lens remains bound.
        bindUseCases(newSelector, surfaceProvider)
    }

    fun bindUseCases(cameraSelector: CameraSelector, surfaceProvider : Preview.SurfaceProvider?) {
        val resolutionSelector = ResolutionSelector.Builder().apply {
            // This selector, bounded at 1920x1080, is shared by preview and still capture; image
            // analysis gets no selector and uses its own default.
            setResolutionStrategy(ResolutionStrategy(
                /* boundSize = */
                Size(1920, 1080),
                /* fallbackRule = */
                1
            ))
        }.build()

        val previewBuilder = Preview.Builder().apply {
            setResolutionSelector(
                /* value = */ resolutionSelector
            )
        }.build()
        previewBuilder.setSurfaceProvider(surfaceProvider)

        // Falls back to ROTATION_0 when the context is not an Activity, so capture and analysis
        // then assume the natural orientation.
        val displayRotation = (context as? Activity)?.windowManager?.defaultDisplay?.rotation
            ?: Surface.ROTATION_0

        // Set image capture
        imageCapture = ImageCapture.Builder().apply {
            setResolutionSelector(
                /* value = */ resolutionSelector
            )
            setTargetRotation(
                /* value = */ displayRotation
            )
            setCaptureMode(
                /* value = */ 0
            )
        }.build()

        // Set image analysis
        val imageAnalysis = ImageAnalysis.Builder().apply {
            setTargetRotation(
                /* value = */ displayRotation
            )
        }.build()

        try {
            // Unbinding first makes each call a full replacement, so repeated calls never stack
            // use cases from an earlier lens.
            cameraProvider.unbindAll()

            // The bound use cases start and stop with the lifecycle owner's state.
            camera = cameraProvider.bindToLifecycle(
                /* lifecycleOwner = */
                lifecycleOwner,
                /* cameraSelector = */
                cameraSelector,
                /* ...useCases = */
                previewBuilder,
                imageCapture,
                imageAnalysis,
            )
        } catch (e: Exception) {
            // The failure is only logged, and camera keeps whatever reference it held before.
            Log.e(tag, "Use case binding failed", e)
        }
    }

    /**
     * Starts focus and metering at the given point.
     */
    fun focusOnPoint(
        meteringPoint: MeteringPoint,
        onResult: (b: Boolean) -> Unit
    ) {
        val currentCamera = camera
        if (currentCamera == null) {
            Log.w(tag, "Camera not initialized for focus and metering.")
            // The callback still fires, with false, when nothing is bound, so callers always get
            // an answer.
            onResult(false)
            return
        }
        val cameraControl = currentCamera.cameraControl
        // Action for triggering focus and metering at a specific point.
        val action = FocusMeteringAction.Builder(
                /* point = */ meteringPoint,
                /* flags = */ 3
            ).apply {
                // The focus and metering regions are cancelled automatically 3 seconds after the
                // action starts.
                setAutoCancelDuration(
                    /* duration = */ 3, TimeUnit.SECONDS)
            }.build()

        val future = cameraControl.startFocusAndMetering(action)
        // The future and onResult are handed to the listener, which is posted to the main executor
        // when the future completes.
        future.addListener(
            DelegatingRunnable(
                future,
                this,
                onResult,
                0
            ),
            ContextCompat.getMainExecutor(context)
        )
    }

    fun takePicture(cameraExecutor: ExecutorService, onAction: (s: String) -> Unit, onError: () -> Unit) {
        // onError is called before logging, and no capture is attempted.
        val imageCapture = imageCapture ?: run {
            onError()
            Log.e(tag, "ImageCapture is null.")
            return
        }

        // Only ON_FLASH_WHEN_TAKE_TYPE selects mode 1; every other FLASH_TYPE value gets 2.
        val isFlashOnWhenTaken = flashType == FLASH_TYPE.ON_FLASH_WHEN_TAKE_TYPE
        val flashMode = if (isFlashOnWhenTaken) {
            1 // flash on
        } else {
            2 // flash off
        }
        // The mode is set on every capture, so the latest setFlashMode choice applies without
        // rebinding.
        imageCapture.flashMode = flashMode
        // The callback runs on cameraExecutor rather than the main thread, so onAction and onError
        // are invoked there too.
        imageCapture.takePicture(cameraExecutor, ImageCaptureCallback(
            controller = this,
            onSuccess = onAction,
            onError = onError
        ))
    }

    fun setFlashMode(state: FLASH_TYPE) {
        // Stored first, so flashType keeps the new value even when no camera is bound or the
        // camera has no flash unit.
        flashType = state
        // The torch changes only when a bound camera reports a flash unit. In that case, any
        // ordinal other than 0 or 1 throws NoWhenBranchMatchedException out of this method.
        camera?.let { camera ->
            if (camera.cameraInfo.hasFlashUnit()) {
                // Ordinal 1 turns the torch on, ordinal 0 turns it off
                when (state.ordinal) {
                    1 -> {
                        camera.cameraControl.enableTorch(true)
                        Log.d(tag, "Torch enabled")
                    }
                    0 -> {
                        camera.cameraControl.enableTorch(false)
                        Log.d(tag, "Torch disabled")
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

}
