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
import androidx.lifecycle.LifecycleOwner
import app.dispatch.DispatchHolder
import app.ui.actions.f_2
import com.bumptech.glide.g_2
import com.valvivia.translateapp.domain.models.FLASH_TYPE
import e0.e0_2
import e0.f0_2
import e0.h1_2
import e0.j1_2
import e0.l0_2
import e0.l1_2
import e0.m1_2
import e0.o0_2
import e0.s_2
import e0.u0_2
import e0.x0_2
import e0.x_2
import h0.i1_2
import h0.k1_2
import h0.t0_2
import h0.w0_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import o1.h_2

/**
 * Holds the bound camera, the capture use case and the chosen flash type for one lifecycleOwner.
 */
class CameraController(
    val context: Context,
    private val lifecycleOwner: LifecycleOwner
) {
    private val cameraManager =
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private var useBackCamera = true
    var scaleDetector: ScaleGestureDetector? = null
    private var initFuture: k0.b_2? = null
    var camera: t0.b_2? = null
    /**
     * If this is unset, bindUseCases throws inside its try block, so the failure is only logged.
     */
    lateinit var cameraProvider : t0.d_2
    private var flashType: FLASH_TYPE = FLASH_TYPE.NONE_TYPE
    private var imageCapture: x0_2? = null

    val tag = "CameraConfig"

    fun startCamera(
        surfaceProvider: l1_2
    ) {
        // open Camera
        val provider = t0.d_2.f
        // The lock makes concurrent callers share one cached provider.b, which is created only
        // once.
        val providerFuture = synchronized(provider.a) {
            provider.b ?: g_2.l(f_2(27, provider, x_2(context, null))).also { provider.b = it }
        }
        val providerSetup = g6.x_2(context)
        val directExecutor = p8.e_2.f()
        initFuture = k0.f_2.f(providerFuture, oe.c_2(providerSetup, 22), directExecutor)
        initFuture?.addListener(
            DispatchHolder(
                1,
                this,
                surfaceProvider
            ),
            h_2.getMainExecutor(context)
        )

        // Phone flash light
        try {
            val cameraIds = cameraManager.cameraIdList
            for (cameraId in cameraIds) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val flashAvailable =
                    characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)

                // Compared with true because get returns null for an unsupported key.
                if (flashAvailable == true && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    break
                }
            }
        } catch (e: CameraAccessException) {
            Log.e(tag, "Camera access exception", e)
        }

        // Init gesture scale detector
        scaleDetector = ScaleGestureDetector(
            /* context = */ context,
            /* listener = */ ScaleGestureHandler(this, 0)
        )
    }

    fun switchCamera(
        surfaceProvider: l1_2
    ) {
        // The flag is flipped first, so the first switch after construction selects s_2.b.
        useBackCamera = !useBackCamera
        val newSelector = if (useBackCamera) {
            s_2.c
        } else {
            s_2.b
        }

        // Turn the torch off
        val cameraControl = camera?.d?.r
        cameraControl?.j(false)

        bindUseCases(newSelector, surfaceProvider)
    }

    fun bindUseCases(cameraSelector: s_2, surfaceProvider : l1_2?) {
        // The 1920x1080 bound with rule 1 is applied to preview and capture, but not to analysis.
        val resolutionSelector = q0.b_2().apply {
            b = q0.d_2(
                /* boundSize = */
                Size(1920, 1080),
                /* fallbackRule = */
                1
            )
        }.a()

        val previewConfigBuilder = j1_2().apply {
            b.o(
                /* option = */ w0_2.k8,
                /* value = */ resolutionSelector
            )
        }
        val previewConfig = k1_2(i1_2.i(previewConfigBuilder.b))
        w0_2.z(previewConfig)
        val previewBuilder = m1_2(previewConfig)
        previewBuilder.n = m1_2.t
        previewBuilder.D(surfaceProvider)

        // Falls back to ROTATION_0 when the context is not an Activity.
        val displayRotation = (context as? Activity)?.windowManager?.defaultDisplay?.rotation
            ?: Surface.ROTATION_0

        // Set image capture
        imageCapture = u0_2().apply {
            b.o(
                /* option = */ w0_2.k8,
                /* value = */ resolutionSelector
            )
            b.o(
                /* option = */ w0_2.d8,
                /* value = */ displayRotation
            )
            b.o(
                /* option = */ h0.u0_2.d,
                /* value = */ 0
            )
        }.b()

        // Set image analysis
        val analysisConfigBuilder = l0_2().apply {
            b.o(
                /* option = */ w0_2.d8,
                /* value = */ displayRotation
            )
        }
        val analysisConfig = t0_2(i1_2.i(analysisConfigBuilder.b))
        w0_2.z(analysisConfig)
        val imageAnalysis = o0_2(analysisConfig)

        try {
            // Runs inside the try block. If anything here throws, camera keeps its previous value
            // and the error is only logged.
            cameraProvider.c()

            camera = cameraProvider.a(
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
            Log.e(tag, "Use case binding failed", e)
        }
    }

    /**
     * Starts focus and metering at the given point.
     */
    fun focusOnPoint(
        meteringPoint: h1_2,
        onResult: (b: Boolean) -> Unit
    ) {
        // Copied to a local so the null check holds for the rest of the method.
        val currentCamera = camera
        if (currentCamera == null) {
            Log.w(tag, "Camera not initialized for focus and metering.")
            onResult(false)
            return
        }
        val cameraControl = currentCamera.d.r
        // Action for triggering focus and metering at a specific point.
        val action = f0_2(
            e0_2(
                /* point = */ meteringPoint,
                /* flags = */ 3
            ).apply {
                // 3 seconds is 3000 ms.
                d = TimeUnit.SECONDS.toMillis(
                    /* duration = */ 3 )
            }
        )

        val future = cameraControl.l(action)
        future.addListener(
            DelegatingRunnable(
                future,
                this,
                onResult,
                0
            ),
            h_2.getMainExecutor(context)
        )
    }

    fun takePicture(cameraExecutor: ExecutorService, onAction: (s: String) -> Unit, onError: () -> Unit) {
        // Until bindUseCases succeeds, imageCapture is null and only onError runs.
        val imageCapture = imageCapture ?: run {
            onError()
            Log.e(tag, "ImageCapture is null.")
            return
        }

        val isFlashOnWhenTaken = flashType == FLASH_TYPE.ON_FLASH_WHEN_TAKE_TYPE
        val flashMode = if (isFlashOnWhenTaken) {
            1 // flash on
        } else {
            2 // flash off
        }
        if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
            throw IllegalArgumentException("Invalid flash mode: $flashMode")
        }

        // The mode is set and H() is called under imageCapture.n, so no other holder of that lock
        // sees one change without the other.
        synchronized(imageCapture.n) {
            imageCapture.p = flashMode
            imageCapture.H()
        }
        imageCapture.G(cameraExecutor, ImageCaptureCallback(
            controller = this,
            onSuccess = onAction,
            onError = onError
        ))
    }

    /**
     * The flash type is stored even without a camera, because takePicture reads it later.
     */
    fun setFlashMode(state: FLASH_TYPE) {
        flashType = state
        camera?.let { camera ->
            if (camera.d.s.f()) {
                // Ordinal 1 turns the torch on, ordinal 0 turns it off
                when (state.ordinal) {
                    1 -> {
                        camera.d.r.j(true)
                        Log.d(tag, "Torch enabled")
                    }
                    0 -> {
                        camera.d.r.j(false)
                        Log.d(tag, "Torch disabled")
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

}
