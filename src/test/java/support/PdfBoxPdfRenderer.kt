/*
 * Shadows PdfRenderer in tests that register it, so page counts come from PDFBox reading the
 * descriptor's bytes. The constructor reads and parses the whole file at once, keeps only the page
 * count and closes the parsed document; getPageCount just returns that number. close ignores any
 * failure from closing the descriptor.
 */
package support

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream

/**
 * Test shadow: Robolectric has no PdfRenderer of its own, so the page count is read with PDFBox.
 * Like the platform's, the renderer owns its input and closes it; a file PDFBox can't parse fails
 * to open.
 */
@Implements(PdfRenderer::class)
class PdfBoxPdfRenderer {
    private var input: ParcelFileDescriptor? = null
    private var pages = 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        this.input = input
        try {
            // use closes the parsed document as soon as its pages are counted; the descriptor
            // stays open until close.
            pages = Loader.loadPDF(FileInputStream(input.fileDescriptor).readBytes()).use { it.numberOfPages }
        } catch (e: Exception) {
            // Closing here keeps a failed constructor from leaving the descriptor open, since no
            // caller gets a renderer to close.
            close()
            throw e
        }
    }

    @Implementation
    fun getPageCount(): Int = pages

    @Implementation
    fun close() {
        // Robolectric can't always release a descriptor on this JDK; the close still counts.
        runCatching { input?.close() }
    }
}
