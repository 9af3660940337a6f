package com.valvivia.translateapp.ui.take_photo

import android.Manifest
import android.graphics.BitmapFactory
import android.os.Looper
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.take_photo.preview.PreviewImageOcrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TakePhotoCaptureTest {

    @Test
    fun captureSavesAPictureAndOpensTheCropScreen() {
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA)
        val take = Robolectric.buildActivity(TakePhotoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        take.binding.ivTakePhoto.performClick()

        val deadline = System.currentTimeMillis() + 10_000
        var next = shadowOf(take).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            next = shadowOf(take).nextStartedActivity
        }

        assertEquals(PreviewImageOcrActivity::class.java.name, next!!.component?.className)
        assertNotNull(BitmapFactory.decodeFile(next.getStringExtra("KEY_PATH")))
        // The screen takes another picture after this one.
        assertEquals(true, take.isBackEnabled)
    }
}
