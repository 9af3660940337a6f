package com.valvivia.translateapp.ui.select_file.result_file

import android.content.Intent
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.eztg.all.translator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import support.tapOnScreen
import java.io.File

/** The file result screen's buttons, tapped where a phone shows them: share, save to Downloads, open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ResultFileActivityTest {
    @Test
    fun translatedFileIsSharedSavedAndOpenedFromItsButtons() {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "report_fr.pdf").apply { writeText("%PDF-1.4") }
        val intent = Intent().putExtra("KEY_PATH_FILE", file.path).putExtra("KEY_NAME_FILE", file.name)
        val screen = Robolectric.buildActivity(ResultFileActivity::class.java, intent).setup().get()

        tapOnScreen(screen.binding.llShare)
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        tapOnScreen(screen.binding.llView)
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "application/pdf"), listOf(open.action, open.type))
        tapOnScreen(screen.binding.llDownload)
        assertEquals(screen.getString(R.string.file_downloaded), ShadowToast.getTextOfLatestToast())
        val saved = shadowOf(screen.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("report_fr.pdf", saved.contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))
    }
}
