/*
 * Tests TranslateTextActivity against a TranslateServer, with the pair fixed at en to fr and the
 * history emptied before each test. Typed, pasted and spoken input are each translated and checked
 * through assertResult, which looks at the ResultNewActivity intent's extras and the single
 * history entry. When English is the target of English input, the result is the word itself, and
 * ResultNewActivity shows the DictionaryServer's entry. Whitespace-only input must start nothing,
 * show no dialog and store no history.
 */
package com.valvivia.translateapp.ui.translate_text

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import androidx.startup.InitializationProvider
import app.support.HistoryStore
import app.support.LanguagePrefs
import com.valvivia.translateapp.ui.result_translate.ResultNewActivity
import dictserver.DictionaryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.TranslateServer
import support.idleUntil

/**
 * The translate-text screen against the stand-in translate server: a typed, a pasted and a spoken
 * text each reach the result screen with the server's translation and go into the history; an
 * empty one sends nothing; an English word typed for English shows its dictionary entry there.
 */
@RunWith(RobolectricTestRunner::class)
class TranslateTextActivityTest {
    private lateinit var server: TranslateServer

    @Before
    fun setUp() {
        // What the manifest's startup provider does on a device: start ProcessLifecycleOwner, so
        // the ad layer sees the app in the foreground.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eztg.all.translator.androidx-startup")
        server = TranslateServer.start()
        LanguagePrefs.setFromCode("en")
        LanguagePrefs.setToCode("fr")
        // assertResult expects exactly one history entry, so stored entries must not carry over
        // between tests.
        HistoryStore.preferences.edit().clear().commit()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(intent: Intent = Intent()): TranslateTextActivity =
        Robolectric.buildActivity(TranslateTextActivity::class.java, intent).setup().get()

    /** Idles the main looper until the screen starts another one (the translation is back). */
    private fun awaitNextScreen(activity: Activity): Intent? {
        // Returns the first started intent, or null once 10 seconds pass, leaving the failure to
        // the assertions.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /**
     * For input "good morning" the expected result extra is "[fr] good morning", and lgOut is
     * "fr".
     */
    private fun assertResult(input: String, next: Intent?) {
        assertEquals(ResultNewActivity::class.java.name, next?.component?.className)
        assertEquals(input, next!!.getStringExtra("textInput"))
        assertEquals("[fr] $input", next.getStringExtra("result"))
        assertEquals("fr", next.getStringExtra("lgOut"))
        assertEquals(listOf("[fr] $input"), HistoryStore.getAll().map { it.result })
    }

    @Test
    fun typedTextIsTranslatedAndShown() {
        val activity = open()
        activity.binding.inputEdit.setText("good morning")
        activity.binding.translateText.performClick()

        assertResult("good morning", awaitNextScreen(activity))
    }

    @Test
    fun pastedTextFromHomeIsTranslated() {
        // The KEY_PASTE_VALUE extra prefills the input box when the screen opens.
        val activity = open(Intent().putExtra("KEY_PASTE_VALUE", "see you tomorrow"))
        assertEquals("see you tomorrow", activity.binding.inputEdit.text.toString())
        activity.binding.translateText.performClick()

        assertResult("see you tomorrow", awaitNextScreen(activity))
    }

    @Test
    fun spokenPhraseIsTranslated() {
        val activity = open()
        activity.binding.voiceButton.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        // The recogniser intent also sits on the started list; take it off before awaiting the result screen.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(activity).nextStartedActivity.action)
        // The first entry of EXTRA_RESULTS is the phrase the screen takes as spoken input.
        shadowOf(activity).receiveResult(
            request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("where is the station"))
        )

        assertResult("where is the station", awaitNextScreen(activity))
    }

    @Test
    fun englishWordForEnglishShowsItsDictionaryEntry() {
        // With fr replaced by en, source and target are both English, so the result extra is the
        // input word unchanged.
        LanguagePrefs.setToCode("en")
        // The dictionary server is started just for this test and stopped in finally, so a failed
        // assertion does not leave it running.
        val dictionary = DictionaryServer.start()
        try {
            val activity = open()
            activity.binding.inputEdit.setText("river")
            activity.binding.translateText.performClick()
            val next = awaitNextScreen(activity)
            assertEquals("river", next!!.getStringExtra("result"))

            val result = Robolectric.buildActivity(ResultNewActivity::class.java, next).setup().get()
            // The dictionary lookup finishes asynchronously, so the test waits until its layout is
            // shown before reading the text.
            idleUntil { result.binding.dictionaryAllLayout.isShown }
            assertTrue(result.binding.dictionaryContentText.text.contains("large natural stream of water"))
        } finally {
            dictionary.stop()
        }
    }

    @Test
    fun emptyInputSendsNothing() {
        val activity = open()
        // Spaces only count as empty input.
        activity.binding.inputEdit.setText("   ")
        activity.binding.translateText.performClick()
        // The sleep gives any background request time to finish before idling, so its absence
        // shows that nothing was sent, not that it was still pending.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(0, HistoryStore.getAll().size)
    }
}
