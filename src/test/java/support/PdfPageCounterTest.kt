/*
 * Checks, with the PDFBox shadow installed, that PdfPageCounter.countPages gives 0 rather than
 * throwing, both for a path that doesn't exist and for a file whose content isn't a PDF.
 */
package support

import java.io.File
import org.junit.Assert.assertEquals
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [PdfBoxPdfRenderer::class])
class PdfPageCounterTest {

    @Test
    fun missingOrUnreadableFileCountsNoPages() {
        assertEquals(0, PdfPageCounter.countPages("/no/such/file.pdf"))
        // A .pdf name with plain-text content makes PDFBox fail to parse, which takes the shadow's
        // failing-constructor path.
        val notPdf = File.createTempFile("not-a-pdf", ".pdf").apply { writeText("plain text") }
        assertEquals(0, PdfPageCounter.countPages(notPdf.path))
    }
}
