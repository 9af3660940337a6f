/*
 * Feeds a generated picture to the object detection screen through its album button and follows it
 * to the result screen. There the detected label must come back translated by a local
 * TranslateServer, while a blank picture must end in the "unable to detect" toast. pick() grants
 * permissions, taps the album and answers the picker request with a file URI. Detection then runs
 * off the test thread, and waitFor polls for its outcome. A third test skips detection and checks
 * that one result row can be spoken twice.
 */
package com.valvivia.translateapp.ui.detect_object

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.speech.tts.TextToSpeech
import app.detectobject.result.ResultEventHandler
import app.util2.AppUtils
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.ResultObjectInfo
import com.valvivia.translateapp.domain.models.VOLUMN_TYPE
import com.valvivia.translateapp.ui.detect_object.result.DetectObjectResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import stubserver.TranslateServer
import java.io.File
import support.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetectObjectAlbumTest {
    private lateinit var server: TranslateServer

    @Before
    fun startServer() {
        server = TranslateServer.start()
    }

    @After
    fun stopServer() = server.stop()


    /** A white picture, with a red square in the middle when [shape]. */
    private fun picture(shape: Boolean): File {
        // A 200×100 white image; the square spans 80–120 by 30–70, a 40×40 block centred at (100,
        // 50).
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            if (shape) drawRect(80f, 30f, 120f, 70f, Paint().apply { color = Color.RED })
        }
        val file = File.createTempFile("shape", ".png")
        // PNG is lossless, so the quality argument of 100 leaves the colours as drawn.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun pick(file: File): DetectObjectActivity {
        // Both permissions are granted up front so the album tap goes straight to the picker
        // without a permission dialog.
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val detect = Robolectric.buildActivity(DetectObjectActivity::class.java).setup().get()
        detect.binding.ivAlbum.performClick()
        // The first started-for-result activity is the picker request; its intent is needed to
        // route the answer back.
        val pickIntent = shadowOf(detect).nextStartedActivityForResult
        // Empties the queue of other started activities, so the next one a test reads is whatever
        // the detection starts afterwards.
        while (shadowOf(detect).nextStartedActivity != null) Unit
        shadowOf(detect).receiveResult(pickIntent.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return detect
    }

    @Test
    fun pickedShapeEndsOnTheResultWithOneTranslatedBox() {
        val detect = pick(picture(shape = true))
        // Polls until detection starts its next activity, allowing longer than the 10 used for the
        // result rows.
        val resultIntent = waitFor(20) { shadowOf(detect).nextStartedActivity }!!
        assertEquals(DetectObjectResultActivity::class.java.name, resultIntent.component?.className)

        val result = Robolectric.buildActivity(DetectObjectResultActivity::class.java, resultIntent).setup().get()
        // ifEmpty turns an empty list into null, so waitFor keeps polling until rows arrive.
        val rows = waitFor(10) { result.resultAdapter.items.filterIsInstance<ResultObjectInfo>().ifEmpty { null } }!!
        assertEquals(listOf("[en] red"), rows.map { it.content })
    }

    @Test
    fun pictureWithoutObjectsEndsInTheMessageAfterTheTimeout() {
        val detect = pick(picture(shape = false))
        // With no shape nothing is found, and the toast only comes after the screen's timeout,
        // hence the long wait.
        assertEquals(detect.getString(R.string.unable_to_detect_object), waitFor(20) { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun spokenLabelReturnsItsRowToIdleAndSpeaksAgain() {
        val result = Robolectric.buildActivity(DetectObjectResultActivity::class.java).setup().get()
        // Puts one row straight into the view state, skipping detection and translation.
        AppUtils.postSuccess(result.viewState.stateFlow, listOf(ResultObjectInfo(0, null, "[en] red")))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // Two rounds: after each call and idle, the row must be back to PREPARE, and the second
        // call must speak again.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idle()
            ResultEventHandler(result.resultAdapter, 1).invoke(result.resultAdapter.items[0])
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(VOLUMN_TYPE.PREPARE, (result.resultAdapter.items[0] as ResultObjectInfo).isAudio)
        }
        // Both rounds reached the engine with the same label.
        assertEquals(listOf("[en] red", "[en] red"), tts.spokenTextList)
    }
}
