/*
 * Drives SelectFileActivity end to end under Robolectric with a local TranslateServer. The nested
 * Docs provider answers a picked content URI's name and MIME type, and pick() registers the file's
 * bytes for that URI. translate() taps through the notice dialog and returns either the started
 * result-screen intent or null when only a toast appeared. The PDF and DOCX tests open the
 * translated file that the result intent points to and look for the "[code] text" form the server
 * returns. The refusal tests check that a 51-page PDF or a missing network stops the flow with a
 * toast before the notice dialog is shown.
 */
package com.valvivia.translateapp.ui.select_file

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import app.ads.resume.ResumeAdHelper
import app.permission.ShowAgainDialog
import com.eztg.all.translator.R
import com.valvivia.translateapp.ui.select_file.result_file.ResultFileActivity
import filepicker.SelectFileViewModelTest.Companion.writePdf
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import ads.interstitial.InterstitialManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.TranslateServer
import support.PdfBoxPdfRenderer
import support.tapOnScreen
import support.waitFor
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfBoxPdfRenderer::class])
class SelectFileActivityTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so each test talks to its own server.
     */
    private lateinit var server: TranslateServer

    /** The document picker's side: one picked file, its name and type. */
    class Docs : ContentProvider() {
        override fun onCreate() = true
        /**
         * Derives the MIME type from the last path segment's extension, so "report.pdf" maps to
         * application/pdf through the mappings that setUp adds to the shadow MimeTypeMap.
         */
        override fun getType(uri: Uri) = MimeTypeMap.getSingleton().getMimeTypeFromExtension(uri.lastPathSegment!!.substringAfterLast('.'))
        /**
         * Every query returns one row whose DISPLAY_NAME is the URI's last segment, and the
         * screen's title test relies on this, since "report.pdf" is expected in tvTitle.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * The InterstitialManager fields are static state shared across tests, so they are reset
     * before any screen is built.
     */
    @Before
    fun setUp() {
        server = TranslateServer.start()
        // An ad an earlier test loaded would be shown first; each run starts with none.
        InterstitialManager.loadedAd = null
        InterstitialManager.isLoading = false
        InterstitialManager.lastShownTime = 0L
        // Registers Docs under the authority "docs.test", which is the authority of every URI that
        // pick() builds.
        Robolectric.setupContentProvider(Docs::class.java, "docs.test")
        // Robolectric's MimeTypeMap knows no extensions until they are added, and without these
        // two lines Docs.getType would return null.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("docx",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The default file is a temporary PDF with one page per entry in pages. DOCX tests pass their
     * own file and no pages.
     */
    private fun pick(activity: SelectFileActivity, name: String, vararg pages: String,
                     file: File = writePdf(File.createTempFile("picked", ".pdf"), *pages)) {
        val uri = Uri.parse("content://docs.test/$name")
        // The shadow resolver answers openInputStream on this URI with the given stream. The
        // stream is registered once, so the screen reads the file a single time.
        shadowOf(activity.contentResolver).registerInputStream(uri, FileInputStream(file))
        activity.binding.tvSelectFile.performClick()
        // Taking the pending for-result start consumes it, so receiveResult below can answer that
        // exact request.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Robolectric keeps the picker on the started list too; the result screen comes after it.
        assertEquals(picker.intent, shadowOf(activity).nextStartedActivity)
        // Delivers RESULT_OK with the content URI as data, which is how the screen learns which
        // document was picked.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Taps translate and the notice's OK, then waits for the result screen (returned) or a toast. */
    private fun translate(activity: SelectFileActivity): Intent? {
        activity.binding.tvTranslate.performClick()
        // Runs the posted work so that the notice dialog is attached before the fragment lookup,
        // which would otherwise fail the cast on null.
        shadowOf(Looper.getMainLooper()).idle()
        val notice = activity.supportFragmentManager.findFragmentByTag(ShowAgainDialog::class.java.simpleName) as ShowAgainDialog
        notice.requireView().findViewById<android.view.View>(R.id.tvOk).performClick()

        var result: Intent? = null
        // The lambda is non-null once a screen was started or any toast exists. The also() call
        // keeps only the started intent, so a run that ends in a toast returns null.
        waitFor(30) { shadowOf(activity).nextStartedActivity.also { result = it } ?: ShadowToast.getLatestToast() }
        return result
    }

    /** The result screen's share, open and save buttons are tapped where a phone shows them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun pickedPdfComesBackTranslatedOnTheResultScreen() {
        val activity = Robolectric.buildActivity(SelectFileActivity::class.java).setup().get()
        pick(activity, "report.pdf", "Good morning", "See you tomorrow")
        // The title comes from the DISPLAY_NAME column that Docs returns.
        assertEquals("report.pdf", activity.binding.tvTitle.text.toString())

        val result = translate(activity)
        assertEquals(ResultFileActivity::class.java.name, result!!.component!!.className)
        // The translated file's absolute path is handed to the result screen as an extra.
        val path = result.getStringExtra("KEY_PATH_FILE")!!
        Loader.loadPDF(File(path)).use {
            val text = PDFTextStripper().getText(it)
            // Passing the extracted text as the assertion message makes a failure show what the
            // PDF actually contains.
            assertTrue(text, text.contains("[${app.support.LanguagePrefs.getToCode()}] Good morning"))
        }

        val controller = Robolectric.buildActivity(ResultFileActivity::class.java, result).setup()
        val screen = controller.get()
        // The output name inserts "_" and the target code before the extension. With a target code
        // of fr, "report.pdf" becomes "report_fr.pdf".
        assertEquals("report_${app.support.LanguagePrefs.getToCode()}.pdf", screen.binding.subtitleText.text.toString())
        tapOnScreen(screen.binding.llShare)
        val share = shadowOf(screen).nextStartedActivity
        // Share starts a chooser, and the ACTION_SEND intent it wraps sits in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, (share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.action)
        tapOnScreen(screen.binding.llView)
        val view = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
        tapOnScreen(screen.binding.llDownload)
        assertEquals(screen.getString(R.string.file_downloaded), ShadowToast.getTextOfLatestToast())
        // Saving goes through ContentResolver.insert, and the shadow records every insert, so the
        // last one is the save into Downloads.
        val saved = shadowOf(screen.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals(result.getStringExtra("KEY_NAME_FILE"), saved.contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        // Leaving for the chooser or viewer keeps the resume ad off for the way back.
        controller.pause().stop()
        assertTrue(ResumeAdHelper.getInstance().disabled)
    }

    @Test
    fun pickedDocxComesBackTranslated() {
        // Builds a minimal DOCX: a zip whose only entry is word/document.xml holding one run of
        // text.
        val docx = File.createTempFile("picked", ".docx")
        ZipOutputStream(docx.outputStream()).use {
            it.putNextEntry(ZipEntry("word/document.xml"))
            it.write("<w:document><w:body><w:p><w:r><w:t>Good morning</w:t></w:r></w:p></w:body></w:document>".toByteArray())
        }
        val activity = Robolectric.buildActivity(SelectFileActivity::class.java).setup().get()
        pick(activity, "meeting-notes.docx", file = docx)

        val path = translate(activity)!!.getStringExtra("KEY_PATH_FILE")!!
        ZipFile(path).use {
            val xml = it.getInputStream(it.getEntry("word/document.xml")).readBytes().decodeToString()
            // The prefix must appear inside the same w:t element, so the text is replaced in place
            // and the XML structure is kept.
            assertTrue(xml, xml.contains("<w:t>[${app.support.LanguagePrefs.getToCode()}] Good morning</w:t>"))
        }
    }

    @Test
    fun docxOfRandomBytesEndsInTheFailureToast() {
        val activity = Robolectric.buildActivity(SelectFileActivity::class.java).setup().get()
        // The fixed seed gives the same 512 non-zip bytes on every run, so reading them as a DOCX
        // fails the same way each time.
        pick(activity, "meeting-notes.docx", file = File.createTempFile("picked", ".docx").apply { writeBytes(Random(40).nextBytes(512)) })

        assertNull(translate(activity))
        assertEquals(activity.getString(R.string.translation_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fiftyOnePagePdfIsRefused() {
        val activity = Robolectric.buildActivity(SelectFileActivity::class.java).setup().get()
        // Builds page texts "Page 1" to "Page 51".
        pick(activity, "long.pdf", *Array(51) { "Page ${it + 1}" })

        activity.binding.tvTranslate.performClick()

        assertEquals(activity.getString(R.string.error_page_translate_file), ShadowToast.getTextOfLatestToast())
        // No notice dialog exists, so the page count is checked before the dialog would be shown.
        assertNull(activity.supportFragmentManager.findFragmentByTag(ShowAgainDialog::class.java.simpleName))
    }

    @Test
    fun translateWithoutNetworkIsRefused() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is how ConnectivityManager reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(SelectFileActivity::class.java).setup().get()
        pick(activity, "report.pdf", "Good morning")

        activity.binding.tvTranslate.performClick()

        assertEquals(activity.getString(R.string.please_network), ShadowToast.getTextOfLatestToast())
        assertNull(activity.supportFragmentManager.findFragmentByTag(ShowAgainDialog::class.java.simpleName))
    }
}
