/*
 * Routes a pinch gesture to one of four targets chosen by type: the camera zoom ratio, a crop
 * window rectangle, a preview view, or a text overlay's scale. On every event the target is cast
 * to the class matching type, so a mismatched pair throws ClassCastException. onScale always
 * returns true, so each scaleFactor is relative to the previous event rather than to the gesture's
 * start.
 */
package app.camera

import android.view.ScaleGestureDetector
import androidx.camera.view.PreviewView
import com.valvivia.translateapp.ui.widget.ImageTextOverlayView
import com.theartofdev.edmodo.cropper.CropOverlayView

class ScaleGestureHandler(
    private val target: Any,
    private val type: Int // 0: camera zoom, 1: crop window, 2: preview view, other: text overlay
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        when (type) {
            0 -> {
                val controller = target as CameraController
                val zoomState = controller.camera?.cameraInfo?.zoomState
                // Without a zoom state the current ratio defaults to 0f, so the requested ratio is
                // 0 as well.
                val currentZoomRatio = zoomState?.value?.zoomRatio ?: 0f
                val delta = detector.scaleFactor

                // Zoom compounds per event: at 2.0x, a scaleFactor of 1.1 requests 2.2x.
                controller.camera?.cameraControl?.setZoomRatio(currentZoomRatio * delta)
            }

            1 -> {
                val crop = target as CropOverlayView
                var rect = crop.cropWindowRect
                val scaleX = detector.focusX
                val scaleY = detector.focusY
                // The window is centred on the focus point, with half the vertical span as its
                // half-height and half the horizontal span as its half-width. Example: focus
                // (500,400) with spans 300 wide and 200 tall gives left 350, top 300, right 650,
                // bottom 500.
                val scaleVx = detector.currentSpanY / 2
                val scaleVy = detector.currentSpanX / 2
                val top = scaleY - scaleVx
                val left = scaleX - scaleVy
                val right = scaleX + scaleVy
                val bottom = scaleY + scaleVx
                // Only apply the new window when it stays inside the allowed bounds
                if (left < right && top <= bottom && left >= 0f) {
                    // Right and bottom must each stay within the picture.
                    if (right <= crop.maxCropWidth && top >= 0f &&
                        bottom <= crop.maxCropHeight
                    ) {
                        // The rect read from cropWindowRect is edited, assigned back so the view
                        // applies it, and invalidate then requests a redraw.
                        rect.set(left, top, right, bottom)
                        crop.cropWindowRect = rect
                        crop.invalidate()
                    }
                }
            }

            2 -> {
                // The cast is the only effect, so a preview-view target ignores the gesture.
                target as PreviewView
            }

            else -> {
                // Scale the text overlay, clamped to 1x..5x
                val overlay = target as ImageTextOverlayView
                // Example: a current scale of 4.5 times a scaleFactor of 1.2 gives 5.4, which is
                // clamped to 5; results below 1 are raised back to 1.
                overlay.scaleFactor = detector.scaleFactor * overlay.scaleFactor
                overlay.scaleFactor = overlay.scaleFactor.coerceIn(1f, 5f)
                overlay.applyScale()
                overlay.invalidate()
            }
        }
        return true
    }
}
