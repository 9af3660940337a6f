/*
 * Grants the camera, opens object detection and taps its preview. The focus ring must become
 * visible, centred where the tap landed.
 */
package com.valvivia.translateapp.ui.detect_object

import android.Manifest
import android.os.Looper
import android.view.View
import com.valvivia.translateapp.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import support.tapOnScreen

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DetectObjectPreviewTest {

    @Test
    fun tapOnThePreviewShowsTheFocusRingThere() {
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA)
        val detect = Robolectric.buildActivity(DetectObjectActivity::class.java).setup().get()
        // Idling first lets the camera setup posted during launch run before the tap.
        shadowOf(Looper.getMainLooper()).idle()
        // Frames stop here, so the ring is seen before it grows in and fades out.
        ShadowChoreographer.setPaused(true)
        val preview = detect.binding.viewFinder
        tapOnScreen(preview)
        val ring = detect.binding.viewFocus
        // The camera's focused answer leaves the ring showing where the tap placed it.
        assertEquals(View.VISIBLE, ring.visibility)
        // The ring's centre, its position plus half its size, must equal the preview's centre,
        // where the tap is made.
        assertEquals(listOf(preview.width / 2f, preview.height / 2f), listOf(ring.x + ring.width / 2f, ring.y + ring.height / 2f))
    }
}
