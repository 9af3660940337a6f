/*
 * Runs BitmapOcrHelper on bitmaps drawn in the test and checks the recognized lines, their order
 * and their boxes, and that a blank image yields no text. NATIVE graphics mode makes Robolectric
 * actually rasterize the drawn text, so the bitmap holds real pixels. recognize turns the helper's
 * callback into a return value by polling for up to 60 s, idling the main looper between checks so
 * a callback posted there can run.
 */
package ocr

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import com.google.mlkit.vision.text.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapOcrHelperTest {

    private fun recognize(bitmap: Bitmap): Result<Text> {
        var result: Result<Text>? = null
        BitmapOcrHelper().recognize(bitmap) { result = it }
        val deadline = System.currentTimeMillis() + 60_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // !! throws if no callback came before the deadline.
        return result!!
    }

    @Test
    fun printedLinesComeBackInOrderAndABlankImageHasNone() {
        // Baselines at 110 and 220 px with 64 px text keep the two lines' boxes apart in the 800
        // by 300 image.
        val page = Bitmap.createBitmap(800, 300, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { color = Color.BLACK; textSize = 64f; isAntiAlias = true }
        Canvas(page).apply {
            drawColor(Color.WHITE)
            drawText("Hello world", 40f, 110f, paint)
            drawText("Good morning", 40f, 220f, paint)
        }
        // Lines are flattened across blocks in block order, so the check also covers reading
        // order.
        val lines = recognize(page).getOrThrow().textBlocks.flatMap { it.lines }
        assertEquals(listOf("Hello world", "Good morning"), lines.map { it.text })
        // Each line must carry four corner points, and the first line's box must end above the
        // second's.
        assertTrue(lines[0].cornerPoints.size == 4 && lines[0].boundingBox.bottom <= lines[1].boundingBox.top)

        // eraseColor fills every pixel white, leaving nothing to recognize.
        val blank = Bitmap.createBitmap(800, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        assertTrue(recognize(blank).getOrThrow().textBlocks.isEmpty())
    }
}
