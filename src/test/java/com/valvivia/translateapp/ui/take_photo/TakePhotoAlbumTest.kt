/*
 * Runs the album path of the photo translator with real text rendered into a PNG. pickAndRead
 * answers TakePhotoActivity's picker with the file, opens PreviewImageOcrActivity from the intent
 * that was started, waits for the crop and taps to read. The first test expects ResultOcrActivity
 * with each picture line translated, then checks that sharing and saving leave the overlay's
 * pixels unchanged. The second test expects the no-text toast for a blank picture. Both tests
 * depend on a fresh TranslateServer per test.
 */
package com.valvivia.translateapp.ui.take_photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import app.support.LanguagePrefs
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.take_photo.preview.PreviewImageOcrActivity
import com.valvivia.translateapp.ui.take_photo.result.ResultOcrActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.TranslateServer
import support.tapOnScreen
import java.io.File
import support.waitFor

/**
 * NATIVE graphics mode makes Canvas and Bitmap draw real pixels, which the text recognition in
 * these tests needs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TakePhotoAlbumTest {
    private lateinit var server: TranslateServer

    @Before
    fun startServer() {
        server = TranslateServer.start()
    }

    @After
    fun stopServer() = server.stop()


    /**
     * Draws each line in black on an 800x300 white bitmap with baselines at 110 + 110·i, that is
     * 110 and 220 for two lines. A third line at 330 would fall below the bitmap. With no lines
     * the picture is plain white.
     */
    private fun picture(vararg lines: String): File {
        val page = Bitmap.createBitmap(800, 300, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { color = Color.BLACK; textSize = 64f; isAntiAlias = true }
        Canvas(page).apply {
            drawColor(Color.WHITE)
            lines.forEachIndexed { i, line -> drawText(line, 40f, 110f + 110f * i, paint) }
        }
        val file = File.createTempFile("lines", ".png")
        file.outputStream().use { page.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Picks [file] in the album of a new TakePhotoActivity, and crops and reads it. */
    private fun pickAndRead(file: File): PreviewImageOcrActivity {
        // The camera screen needs both permissions granted before setup, or the album button would
        // not reach the picker.
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val take = Robolectric.buildActivity(TakePhotoActivity::class.java).setup().get()
        take.binding.ivAlbum.performClick()
        val pick = shadowOf(take).nextStartedActivityForResult
        // A file URI of the PNG stands as the picked album item.
        shadowOf(take).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val previewIntent = shadowOf(take).nextStartedActivity
        assertEquals(PreviewImageOcrActivity::class.java.name, previewIntent.component?.className)
        val preview = Robolectric.buildActivity(PreviewImageOcrActivity::class.java, previewIntent).setup().get()
        // Reading croppedImage throws until the crop view has loaded the picture, and runCatching
        // turns that into null, so the wait goes on.
        assertNotNull(waitFor(60) { runCatching { preview.binding.preview.croppedImage }.getOrNull() })
        // Drains every intent started so far, so the next started intent in the test is the one
        // that reading produces.
        while (shadowOf(preview).nextStartedActivity != null) Unit
        tapOnScreen(preview.binding.rlMainTakePhoto)
        return preview
    }

    @Test
    fun pickedLinesEndOnTheResultOverlayWhichSharesAndSavesAndStillShowsThem() {
        // The target code is set to fr just for this read and then put back, so later tests keep
        // the earlier setting.
        val target = LanguagePrefs.getToCode()
        LanguagePrefs.setToCode("fr")
        val preview = pickAndRead(picture("Hello world", "Good morning"))
        LanguagePrefs.setToCode(target)
        val resultIntent = waitFor(60) { shadowOf(preview).nextStartedActivity }!!
        assertEquals(ResultOcrActivity::class.java.name, resultIntent.component?.className)
        // The overlay's lines are the translations of the picture's lines.
        assertEquals(listOf("[fr] Hello world", "[fr] Good morning"), ResultOcrActivity.translationItems.map { it.first })

        val result = Robolectric.buildActivity(ResultOcrActivity::class.java, resultIntent).setup().get()
        val overlay = result.binding.resultView
        // Renders the overlay at its laid-out size into a new bitmap, so two renders can be
        // compared pixel for pixel with sameAs.
        fun onScreen() = Bitmap.createBitmap(overlay.width, overlay.height, Bitmap.Config.ARGB_8888).also { overlay.draw(Canvas(it)) }
        val shown = onScreen()
        tapOnScreen(result.binding.ivShare)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).nextStartedActivity.action)
        tapOnScreen(result.binding.llDownload)
        assertEquals(result.getString(R.string.photo_saved_success), ShadowToast.getTextOfLatestToast())
        // The overlay still shows its translated lines as before both.
        assertTrue(shown.sameAs(onScreen()))
    }

    @Test
    fun pictureWithoutTextEndsInTheNoTextMessage() {
        val preview = pickAndRead(picture())
        // The message may arrive after reading finishes, so the wait is on the toast text itself.
        assertEquals(preview.getString(R.string.no_text_found), waitFor(60) { ShadowToast.getTextOfLatestToast() })
    }
}
