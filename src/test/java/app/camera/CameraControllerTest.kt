/*
 * Checks CameraController under Robolectric with native graphics. The camera starts on a preview's
 * surface provider, and a picture is taken on a separate single-thread executor. The success
 * callback must then get a path inside the cache directory whose file decodes to an image 1920
 * pixels wide.
 */
package app.camera

import android.app.Application
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.camera.view.PreviewView
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes BitmapFactory decode real pixels, so the width check reads the actual
 * saved JPEG.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraControllerTest {

    @Test
    fun aPictureTakenAfterStartIsSavedAsAJpegInTheCache() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = CameraController(activity, activity)
        controller.startCamera(PreviewView(activity).surfaceProvider)
        // Runs what the camera start posted to the main looper before the picture is taken.
        shadowOf(Looper.getMainLooper()).idle()

        var savedPath: String? = null
        var failed = false
        val executor = Executors.newSingleThreadExecutor()
        controller.takePicture(executor, { savedPath = it }, { failed = true })
        executor.shutdown()
        // savedPath and failed are read only after the executor has drained its queued work or 30
        // seconds have passed.
        executor.awaitTermination(30, TimeUnit.SECONDS)

        assertTrue(!failed && savedPath!!.startsWith(activity.cacheDir.path))
        val bytes = java.io.File(savedPath!!).readBytes()
        val saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // A decode failure would give a null bitmap and throw here instead of comparing.
        assertEquals(1920, saved.width)
    }
}
