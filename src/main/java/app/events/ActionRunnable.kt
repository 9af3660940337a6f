package app.events

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider

import app.camera.CameraController

/**
 * Runs one deferred call, chosen by [actionId], with [target] and [argument] as its operands.
 * Kind 1 binds CameraController's use cases once the camera provider is ready; the other kinds
 * were closed ad SDKs' and libraries' calls merged in by the optimiser and wait, left out, in
 * ActionRunnableLibraryCases.kt, so any other kind does nothing here.
 */
class ActionRunnable(val actionId: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Each branch casts target and argument to the types it expects; a mismatched pair throws
     * ClassCastException.
     */
    override fun run() {
        when (actionId) {
            1 -> {
                val cameraController = target as CameraController
                val parameters = argument as Preview.SurfaceProvider
                val future = cameraController.initFuture!!
                // The provider must be stored before bindUseCases runs, since binding follows on
                // the same path.
                cameraController.cameraProvider = future.get() as ProcessCameraProvider
                cameraController.bindUseCases(CameraSelector.DEFAULT_BACK_CAMERA, parameters)
            }
        }
    }
}
