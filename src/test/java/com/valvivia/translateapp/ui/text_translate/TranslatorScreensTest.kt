/*
 * Tests the input, translator and old result screens against a local TranslateServer, started
 * before each test and stopped after it. The setup fixes the languages to en and de and empties
 * the history store, so a translation of "thank you" comes back as "[de] thank you". One test
 * types text, polls until the result screen is started, then checks its extra and the history
 * store. The others check the clipboard row on the input screen and how the translator screen's
 * history list is shown, cleared all at once, and deleted a row at a time from a row's popup menu.
 */
package com.valvivia.translateapp.ui.text_translate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import app.support.HistoryStore
import app.support.LanguagePrefs
import com.eztg.all.translator.R
import com.valvivia.translateapp.ui.result_translate.ResultActivity
import com.valvivia.translateapp.ui.text_translate.input_text.InputActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.TranslateServer

/**
 * The old translator screens: text typed on the input screen reaches the old result screen with
 * the stand-in server's translation and goes into the history, which the translator screen lists
 * and clears, all at once or a row from its menu.
 */
@RunWith(RobolectricTestRunner::class)
class TranslatorScreensTest {
    /**
     * Set in setUp before each test and stopped in tearDown, so each test gets its own server.
     */
    private lateinit var server: TranslateServer

    @Before
    fun setUp() {
        server = TranslateServer.start()
        // The output is en to de, which is why the result expected below is "[de] thank you".
        LanguagePrefs.setFromCode("en")
        LanguagePrefs.setToCode("de")
        HistoryStore.preferences.edit().clear().commit()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun typedTextReachesTheOldResultScreen() {
        // The "text" extra fills the input, so the translate button can be pressed without typing.
        val activity = Robolectric.buildActivity(InputActivity::class.java, Intent().putExtra("text", "thank you")).setup().get()
        activity.binding.btnTranslate.performClick()

        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, draining the main looper until the translation request has
        // finished and started the next screen.
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
            Thread.sleep(10)
        }
        assertEquals(ResultActivity::class.java.name, next?.component?.className)
        assertEquals("[de] thank you", next!!.getStringExtra("result"))
        assertEquals(listOf("thank you"), HistoryStore.getAll().map { it.input })
    }

    @Test
    fun clipboardRowPastesIntoTheInput() {
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "good night"))
        val activity = Robolectric.buildActivity(InputActivity::class.java, Intent()).setup().get()
        activity.binding.tvClipboard.performClick()
        assertEquals("good night", activity.inputText.text.toString())
        // Once its text is pasted, the clipboard row hides itself.
        assertEquals(View.GONE, activity.binding.tvClipboard.visibility)
    }

    @Test
    fun historyIsListedAndClearedAll() {
        HistoryStore.add("one", "[de] one", "en", "de")
        HistoryStore.add("two", "[de] two", "en", "de")
        val activity = Robolectric.buildActivity(TranslatorActivity::class.java).setup().get()
        assertEquals(2, activity.historyAdapter.itemCount)
        // The history title is shown only while there are entries. After clear-all it must be
        // GONE.
        assertEquals(View.VISIBLE, activity.binding.titleHistory.visibility)

        activity.binding.tvDeleteAll.performClick()

        assertEquals(0, activity.historyAdapter.itemCount)
        assertEquals(View.GONE, activity.binding.titleHistory.visibility)
        assertEquals(0, HistoryStore.getAll().size)
    }

    @Test
    fun historyRowDeletedFromItsMenuTakesNoTapsWhileItGoes() {
        HistoryStore.add("one", "[de] one", "en", "de")
        val activity = Robolectric.buildActivity(TranslatorActivity::class.java).setup().get()
        val row = activity.binding.rcvHistory.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.iv_more).performClick()
        // Triggers the popup item with id 2 through the shadow's latest menu, with no extra flags.
        // After this the store must hold no entries.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(2, 0)

        // The row and its menu are tapped again before the looper runs. Neither may start a screen
        // or fail while the row is being removed.
        row.performClick()
        row.findViewById<View>(R.id.iv_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, HistoryStore.getAll().size)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
