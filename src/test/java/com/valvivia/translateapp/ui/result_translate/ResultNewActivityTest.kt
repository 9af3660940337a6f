/*
 * Drives the new result screen through Robolectric from an intent carrying the source text, the
 * translation and both language codes. Favourites are cleared before each test so star state never
 * carries over. Tests that need a dictionary lookup start a local DictionaryServer and stop it in
 * a finally block. Those tests poll the main looper until background results show. Speech is
 * checked through Robolectric's TextToSpeech shadow: the test reports the engine's start itself,
 * then reads what was spoken and whether the engine was shut down.
 */
package com.valvivia.translateapp.ui.result_translate

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import dictserver.DictionaryServer
import app.support.DictionarySettings
import app.support.FavoriteStore
import com.eztg.all.translator.R
import com.valvivia.translateapp.ui.result_translate.full_text.FullTextActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import support.idleUntil

/**
 * The new result screen as a translation opens it: the two texts show, copy puts the translation
 * on the clipboard, the favourite star toggles and is remembered, and full text opens; an English
 * output shows the word's dictionary entry, any other none; a spoken side gets its icon back,
 * the speech engine is let go when the screen closes, and a looked-up word's phonetic plays its
 * audio on a tap.
 */
@RunWith(RobolectricTestRunner::class)
class ResultNewActivityTest {
    /**
     * Translation is from en to fr, so the output is not English and no dictionary entry is
     * expected.
     */
    private val intent = Intent()
        .putExtra("textInput", "good morning")
        .putExtra("result", "[fr] good morning")
        .putExtra("lgIn", "en")
        .putExtra("lgOut", "fr")
    /**
     * The output language is en, which is the case that makes the screen look up "happy" in the
     * dictionary.
     */
    private val english = Intent().putExtra("textInput", "heureux").putExtra("result", "happy")
        .putExtra("lgIn", "fr").putExtra("lgOut", "en")

    @Before
    fun clearFavourites() {
        FavoriteStore.preferences.edit().clear().commit()
    }

    /**
     * Every call builds a new activity, so a second open() reads state only from the stores.
     */
    private fun open(with: Intent = intent): ResultNewActivity =
        Robolectric.buildActivity(ResultNewActivity::class.java, with).setup().get()

    @Test
    fun showsBothTextsAndCopiesTheTranslation() {
        val activity = open()
        assertEquals("good morning", activity.binding.contentSourceText.text.toString())
        assertEquals("[fr] good morning", activity.binding.contentDesText.text.toString())

        activity.binding.copyDesIcon.performClick()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("[fr] good morning", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun nonEnglishOutputShowsNoDictionaryPart() {
        val binding = open().binding
        // The looper is drained first so any posted visibility change has run. isShown is false if
        // the view or any of its ancestors is hidden.
        shadowOf(Looper.getMainLooper()).idle()
        listOf(binding.dictionaryLayout, binding.synonymsLayout, binding.antonymsLayout, binding.dictionaryContentText)
            .forEach { assertFalse(it.isShown) }
    }

    @Test
    fun favouriteTogglesAndIsRemembered() {
        open().binding.starIcon.performClick()
        assertTrue(FavoriteStore.contains("good morning", "[fr] good morning", "en", "fr"))

        val reopened = open()
        // createdFromResId shows which drawable the reopened screen set. Here it must be the
        // enabled star, read back from the store.
        assertEquals(R.drawable.ic_star_enable, shadowOf(reopened.binding.starIcon.drawable).createdFromResId)
        reopened.binding.starIcon.performClick()
        assertFalse(FavoriteStore.contains("good morning", "[fr] good morning", "en", "fr"))
    }

    @Test
    fun fullTextOpensWithTheTranslation() {
        val activity = open()
        activity.binding.zoomDesIcon.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FullTextActivity::class.java.name, next.component!!.className)
        // Building FullTextActivity from the captured intent checks that the extras it was started
        // with carry the translation.
        val fullText = Robolectric.buildActivity(FullTextActivity::class.java, next).setup().get()
        assertEquals("[fr] good morning", fullText.binding.contentText.text.toString())
    }

    @Test
    fun englishOutputShowsTheWordsDictionaryEntry() {
        val server = DictionaryServer.start()
        try {
            val activity = open(english)
            // Polls for up to 10 seconds. Each pass runs the main looper for posted results and
            // then sleeps 10 ms so background work on other threads can finish.
            val deadline = System.currentTimeMillis() + 10_000
            while (activity.binding.dictionaryAllLayout.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(View.VISIBLE, activity.binding.dictionaryAllLayout.visibility)
            assertTrue(activity.binding.dictionaryContentText.text.contains("marked by joy or pleasure"))
        } finally {
            // The server is stopped even when an assert fails, so it does not outlive the test.
            server.stop()
        }
    }

    @Test
    fun spokenTranslationGivesItsIconBackAndSpeaksAgain() {
        val activity = open()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The test reports a successful start to the engine's listener itself, so a tap speaks at
        // once rather than being held until the engine is ready.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // Two rounds check that after speaking, the icon is shown again and the progress is
        // hidden, so a second tap works too.
        repeat(2) {
            activity.binding.volumeDesIcon.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, activity.binding.volumeDesIcon.visibility)
            assertEquals(View.GONE, activity.binding.speakDesProgress.visibility)
        }
        // Each tap adds one entry to spokenTextList, so two taps mean two identical entries.
        assertEquals(listOf("[fr] good morning", "[fr] good morning"), tts.spokenTextList)
    }

    @Test
    fun closedScreenLetsGoOfItsSpeechEngine() {
        val screen = Robolectric.buildActivity(ResultNewActivity::class.java, intent).setup()
        // The last TextToSpeech created belongs to this screen, since setup() has just built it.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        screen.destroy()
        assertTrue(tts.isShutdown)
    }

    @Test
    fun lookedUpPhoneticPlaysItsAudio() {
        val server = DictionaryServer.start()
        try {
            val activity = open(english)
            // The phonetic's view is tagged with its audio URL, which is built from the entries
            // URL in the system property plus "audio/happy.wav".
            val audio = System.getProperty(DictionarySettings.ENTRIES_URL_PROPERTY) + "audio/happy.wav"
            idleUntil { activity.binding.dictionaryFlexbox.findViewWithTag<View>(audio) != null }

            activity.binding.dictionaryFlexbox.findViewWithTag<View>(audio).performClick()

            val player = activity.player!!
            assertEquals(Uri.parse(audio), player.currentMediaItem!!.localConfiguration!!.uri)
            assertTrue(player.playWhenReady)
            // The player has read the spoken word's length from the stand-in's WAV.
            idleUntil { player.duration > 0 }
            // The player is released so it does not keep running after the test.
            player.release()
        } finally {
            server.stop()
        }
    }
}
