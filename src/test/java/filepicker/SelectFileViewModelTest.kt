/*
 * Runs a two-page PDF through SelectFileViewModel against the local TranslateServer. It checks
 * that the published result is a URL to a translated PDF that keeps both pages. A fresh server is
 * started before each test and stopped after it. The view model works in the background, so the
 * test alternately advances the main looper's clock and sleeps until the state reaches SUCCESS or
 * 20 s pass. writePdf builds the input with PDFBox, one line per page, so each page's translation
 * can be traced.
 */
package filepicker

import android.app.Application
import android.os.Looper
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.ViewState
import stubserver.TranslateServer
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectFileViewModelTest {
    private lateinit var server: TranslateServer

    @Before
    fun startServer() {
        server = TranslateServer.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun uploadedPdfComesBackTranslatedFromTheQueue() {
        val pdf = writePdf(File.createTempFile("two-pages", ".pdf"), "Good morning", "See you tomorrow")
        val viewModel = SelectFileViewModel()

        viewModel.startTranslation(pdf.path, "fr", null)
        val deadline = System.currentTimeMillis() + 20_000
        // idleFor moves the looper's clock 200 ms per turn, so delayed posts run as well as
        // immediate ones.
        while (viewModel.uiState.value.state.state != ViewState.SUCCESS && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }

        assertEquals(ViewState.SUCCESS, viewModel.uiState.value.state.state)
        // The success value is a URL string; its bytes are downloaded and parsed to inspect the
        // output.
        val translated = Loader.loadPDF(URL(viewModel.uiState.value.value as String).readBytes())
        translated.use {
            assertEquals(2, it.numberOfPages)
            val text = PDFTextStripper().getText(it)
            // Passing the text as the message shows what was extracted when either line is
            // missing; each line is expected with the "[fr] " prefix.
            assertTrue(text, text.contains("[fr] Good morning") && text.contains("[fr] See you tomorrow"))
        }
    }

    companion object {
        /** A PDF with one line of text on each page. */
        fun writePdf(file: File, vararg pages: String): File {
            PDDocument().use { doc ->
                for (line in pages) {
                    val page = PDPage()
                    doc.addPage(page)
                    PDPageContentStream(doc, page).use {
                        it.beginText()
                        it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 14f)
                        // In PDF points, 72 is one inch from the left and 700 is near the top of a
                        // default page.
                        it.newLineAtOffset(72f, 700f)
                        it.showText(line)
                        it.endText()
                    }
                }
                // Saving inside use writes the file before the document is closed.
                doc.save(file)
            }
            return file
        }
    }
}
