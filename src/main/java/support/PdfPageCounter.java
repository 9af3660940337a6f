/*
 * Counts a PDF's pages with PdfRenderer. It returns 0 for a missing file and for any failure to
 * open or read it, so 0 also means the file could not be read.
 */
package support;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

public final class PdfPageCounter {
   public static int countPages(String pdfPath) {
      File pdfFile = new File(pdfPath);
      if (!pdfFile.exists()) return 0;

      PdfRenderer renderer = null;
      ParcelFileDescriptor fd = null;

      try {
         fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
         renderer = new PdfRenderer(fd);
         return renderer.getPageCount();
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      } finally {
         // The renderer is closed before its descriptor, and this finally block runs even after
         // the return above.
         try {
            if (renderer != null) renderer.close();
            if (fd != null) fd.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
   }
}
