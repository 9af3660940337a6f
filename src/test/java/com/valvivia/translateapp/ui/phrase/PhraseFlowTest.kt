/*
 * Covers the phrase screens against the translate server. It checks that a category opens its
 * sentences, and that expanding a sentence translates it into the stored target language. It also
 * checks that the shown result can be copied. Choosing another language through ClickActionHandler
 * collapses the open row, and expanding it again translates into the new language. Before each
 * test the server is started and InterstitialManager's static ad state is reset, so no leftover ad
 * interrupts the flow.
 */
package com.valvivia.translateapp.ui.phrase

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.support.LanguagePrefs
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.LanguageInfo
import com.valvivia.translateapp.ui.phrase.detail.PhraseDetailActivity
import ads.interstitial.InterstitialManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import phrase.ClickActionHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.TranslateServer
import support.idleUntil

/**
 * The translate server prefixes results with the bracketed target code, which is what the expected
 * strings check for.
 */
@RunWith(RobolectricTestRunner::class)
class PhraseFlowTest {
    /**
     * Set in start and stopped in stop, once per test.
     */
    private lateinit var server: TranslateServer

    @Before
    fun start() {
        server = TranslateServer.start()
        // An ad an earlier test loaded would be shown first; each run starts with none.
        InterstitialManager.loadedAd = null
        // The loading flag and the last-shown time are reset as well, so no earlier test's state
        // decides whether an ad loads or shows.
        InterstitialManager.isLoading = false
        InterstitialManager.lastShownTime = 0L
    }

    @After
    fun stop() = server.stop()


    @Test
    fun aCategoryOpensItsSentences() {
        val categories = Robolectric.buildActivity(PhraseDialogueActivity::class.java).setup().get()
        // Laying the list out creates its child views; child 0 is the first category, expected to
        // be Greetings.
        categories.binding.rcvPhrase.layout(0, 0, 1080, 1920)
        categories.binding.rcvPhrase.getChildAt(0).performClick()
        assertEquals("Greetings", shadowOf(categories).nextStartedActivity.getStringExtra("name"))
    }

    @Test
    fun expandingTranslatesAndChangingTheLanguageTranslatesAgain() {
        LanguagePrefs.setToCode("fr")
        val intent = Intent().putExtra("name", "Greetings")
        val detail = Robolectric.buildActivity(PhraseDetailActivity::class.java, intent).setup().get()
        val list = detail.binding.rcvPhrase
        // The row is looked up by its text, so the test doesn't depend on where "Good Morning"
        // sits in the list.
        val position = detail.adapter!!.phrases.indexOf("Good Morning")
        // The 4000-pixel height makes sure that row is laid out and has a view holder.
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.iv_drop).performClick()
        // Waits until the adapter holds the translated text for the expanded row.
        idleUntil { detail.adapter!!.expandedText == "[fr] Good Morning" }
        // Laid out again so the row rebinds and shows the result just stored.
        list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals("[fr] Good Morning", row.findViewById<TextView>(R.id.tv_result).text.toString())
        row.findViewById<android.view.View>(R.id.bt_copy_result).performClick()
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("[fr] Good Morning", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Picking German through the handler clears the expansion, which is marked by -1.
        ClickActionHandler(0, detail, "Greetings").invoke(LanguageInfo("de"))
        assertEquals(-1, detail.adapter!!.expandedPosition)
        // The cleared list is laid out again on the next frame.
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 4000)
        // Expanding the same row again must translate into German now.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.iv_drop).performClick()
        idleUntil { detail.adapter!!.expandedText == "[de] Good Morning" }
    }
}
