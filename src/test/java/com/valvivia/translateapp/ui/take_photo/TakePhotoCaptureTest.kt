/*
 * Exercises TakePhotoActivity's live camera under Robolectric with native graphics. The tests
 * check that capture writes a decodable picture and starts PreviewImageOcrActivity with its path,
 * that a tap shows the focus ring centred where the tap landed, and that a two-finger spread
 * raises the camera's zoom ratio. Each test grants CAMERA before setup and idles the main looper
 * so the camera binding has run before any input.
 */
package com.valvivia.translateapp.ui.take_photo

import android.Manifest
import android.graphics.BitmapFactory
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.take_photo.preview.PreviewImageOcrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import support.tapOnScreen
import support.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TakePhotoCaptureTest {

    @Test
    fun captureSavesAPictureAndOpensTheCropScreen() {
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA)
        val take = Robolectric.buildActivity(TakePhotoActivity::class.java).setup().get()
        // Runs the posted camera setup, because the capture button and the preview need a bound
        // camera.
        shadowOf(Looper.getMainLooper()).idle()
        take.binding.ivTakePhoto.performClick()

        val next = waitFor(10) { shadowOf(take).nextStartedActivity }

        assertEquals(PreviewImageOcrActivity::class.java.name, next!!.component?.className)
        // The KEY_PATH extra must name a file that BitmapFactory can decode, not just one that
        // exists.
        assertNotNull(BitmapFactory.decodeFile(next.getStringExtra("KEY_PATH")))
        // The screen takes another picture after this one.
        assertEquals(true, take.isBackEnabled)
    }

    @Test
    fun tapOnThePreviewShowsTheFocusRingThere() {
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA)
        val take = Robolectric.buildActivity(TakePhotoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Frames stop here, so the ring is seen before it grows in and fades out.
        ShadowChoreographer.setPaused(true)
        val preview = take.binding.previewView
        tapOnScreen(preview)
        val ring = take.binding.focusRingView
        // The camera's focused answer leaves the ring showing where the tap placed it.
        assertEquals(View.VISIBLE, ring.visibility)
        // The assertion expects the tap at the preview's centre, so the ring's centre (x +
        // width/2, y + height/2) must equal (width/2, height/2).
        assertEquals(listOf(preview.width / 2f, preview.height / 2f), listOf(ring.x + ring.width / 2f, ring.y + ring.height / 2f))
    }

    @Test
    fun pinchOnThePreviewZoomsTheCamera() {
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA)
        val take = Robolectric.buildActivity(TakePhotoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = take.binding.previewView
        val time = SystemClock.uptimeMillis()
        // Two fingers on the preview's middle line, [spread] px either side of its middle.
        fun fingers(action: Int, spread: Float) = MotionEvent.obtain(
            time, time, action, 2,
            Array(2) { MotionEvent.PointerProperties().apply { id = it } },
            Array(2) { MotionEvent.PointerCoords().apply { x = preview.width / 2f + (2 * it - 1) * spread; y = preview.height / 2f } },
            0, 0, 1f, 1f, 0, 0, 0, 0
        )
        // The first finger goes down at middle − 90, the same spot pointer 0 holds in the
        // fingers(…, 90f) event after it.
        preview.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, preview.width / 2f - 90f, preview.height / 2f, 0))
        // The pointer index 1 is packed into the action's index bits, marking the second finger as
        // the one that went down.
        preview.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 90f))
        // The spread grows 100, 110, 120, 130, 140, widening the gap from 200 to 280 px. The
        // looper is idled after each move so the zoom requests are applied.
        for (spread in 100..140 step 10) {
            preview.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, spread.toFloat()))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A ratio above 1 shows that the spread zoomed in rather than out or not at all.
        assertTrue(take.cameraConfig.camera!!.cameraInfo.zoomState.value!!.zoomRatio > 1f)
    }
}
