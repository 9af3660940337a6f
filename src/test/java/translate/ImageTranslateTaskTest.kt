/*
 * Uploads a drawn image through ImageTranslateTask to the local TranslateServer, then polls
 * DetectResultTask with the returned queue id until labels appear or 10 s pass. It checks that one
 * red square gives exactly one box, labelled with the translated colour name. The box's position
 * and size are expected as fractions of the image size.
 */
package translate

import android.app.Application
import com.valvivia.translateapp.data.model.ValueObjectDetect
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.TranslateServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageTranslateTaskTest {
    private lateinit var server: TranslateServer

    @Before
    fun startServer() {
        server = TranslateServer.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun uploadedShapeIsPolledBackAsOneLabelledBox() {
        // A red square in the middle of a white picture.
        val picture = BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB)
        val g = picture.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, 200, 100)
        g.color = Color.RED
        // The square spans x 80 to 120 and y 30 to 70, so its centre (100, 50) is 0.5 and 0.5, and
        // its size is 40/200 = 0.2 wide and 40/100 = 0.4 tall.
        g.fillRect(80, 30, 40, 40)
        g.dispose()
        val file = File.createTempFile("shape", ".png")
        ImageIO.write(picture, "png", file)

        val queueId = ImageTranslateTask().produce(ImageRequest(file.path, "fr"))
        var detected = ValueObjectDetect()
        val deadline = System.currentTimeMillis() + 10_000
        // The loop has no sleep, so it polls as fast as each request returns; a null or empty
        // label list means not ready yet.
        while (detected.labelImage.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            detected = DetectResultTask().produce(DetectResultRequest(queueId))
        }

        val labels = detected.labelImage!!
        assertEquals(1, labels.size)
        // The label is expected to be the colour's name with the "[fr] " prefix.
        assertEquals("[fr] red", labels[0].label)
        val box = labels[0].boxInfo!!
        // A tolerance of 0.01 allows about 2 px horizontally and 1 px vertically.
        assertEquals(0.5, box.xCenter!!, 0.01)
        assertEquals(0.5, box.yCenter!!, 0.01)
        assertEquals(0.2, box.width!!, 0.01)
        assertEquals(0.4, box.height!!, 0.01)
    }
}
