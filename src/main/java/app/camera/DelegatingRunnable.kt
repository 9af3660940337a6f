package app.camera

import android.util.Log
import androidx.camera.core.FocusMeteringResult
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import com.google.common.util.concurrent.ListenableFuture

/**
 * Kind 0 reports CameraController's focus-and-metering result to its caller; kind 24 is media3's
 * DRM error event, handed to a DrmSessionEventListener with its dispatcher's window and period.
 * The other kinds were closed ad SDKs' and libraries' runnables merged in by the optimiser and
 * wait, left out, in DelegatingRunnableLibraryCases.kt, so any other kind does nothing here.
 */
class DelegatingRunnable(
    private val receiver: Any?,
    private val argument: Any?,
    private val extra: Any?,
    private val index: Int
) : Runnable {
    /**
     * receiver, argument and extra are untyped and are cast for each kind, so a creator passing
     * the wrong types gets a ClassCastException when the runnable runs.
     */
    override fun run() {
        when (index) {
            0 -> {
                val future = receiver as ListenableFuture<*>
                val controller = argument as CameraController
                val onResult = extra as (Boolean) -> Unit
                try {
                    // get blocks until the focus action completes. A cancelled or failed action
                    // throws and lands in the catch block.
                    val result = future.get() as FocusMeteringResult
                    if (result.isFocusSuccessful) {
                        Log.d(controller.tag, "Focus and metering successful.")
                        // onResult is called exactly once per run: true only when focus succeeded,
                        // and false for a failed focus or any exception.
                        onResult(true)
                    } else {
                        Log.d(controller.tag, "Focus and metering failed.")
                        onResult(false)
                    }
                } catch (e: Exception) {
                    Log.e(controller.tag, "Focus and metering future failed.", e)
                    onResult(false)
                }
            }
            24 -> {
                val holder = receiver as DrmSessionEventListener.EventDispatcher
                // The window index and period id are read when the runnable runs, not when it was
                // created. extra must be an Exception or the cast fails.
                val itemIndex = holder.windowIndex
                val itemId = holder.mediaPeriodId
                (argument as DrmSessionEventListener).onDrmSessionManagerError(itemIndex, itemId, extra as Exception)
            }
        }
    }
}
