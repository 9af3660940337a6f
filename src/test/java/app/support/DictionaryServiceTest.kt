/*
 * Tests DictionaryService against a local DictionaryServer. suggest is called directly and returns
 * words at once, lookup answers through a callback that must run on the main looper, and the
 * recent-word list round-trips through storage reached from a Context.
 */
package app.support

import android.app.Application
import com.valvivia.translateapp.domain.models.DictionaryList
import dictserver.DictionaryServer
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DictionaryServiceTest {
    private lateinit var server: DictionaryServer

    @Before
    fun startServer() {
        server = DictionaryServer.start()
        // Both kept clients are cleared, so neither suggest nor lookup reuses one made during an
        // earlier test.
        DictionaryService.dictionaryClient = null
        DictionaryService.suggestClient = null
    }

    @After
    fun stopServer() = server.stop()

    private fun lookup(word: String): DictionaryList? {
        var done = false
        var answer: DictionaryList? = null
        DictionaryService.lookup(word) {
            // An assertion inside the callback fails the test if the answer arrives off the main
            // thread.
            assertTrue(Looper.myLooper() == Looper.getMainLooper())
            answer = it
            done = true
        }
        // Polls for up to 60 real seconds, idling the paused main looper so the posted callback
        // can run.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done)
        return answer
    }

    @Test
    fun suggestsWordsThatStartWithTheTypedText() {
        // suggest is synchronous and is called here on the test thread.
        val words = DictionaryService.suggest("hap")
        assertTrue(words.contains("happy"))
        // The upper bound makes a result of more than 20 words fail.
        assertTrue(words.size in 1..20)
        assertTrue(words.all { it.startsWith("hap") })
    }

    @Test
    fun looksUpDefinitionsAndFindsNoneForAnUnknownWord() {
        val happy = lookup("happy")!!.list
        assertTrue(happy.any { it.word == "happy" && it.definition!!.contains("joy") })
        // An unknown word gives a DictionaryList with an empty list, not a null answer; the !!
        // would throw on null.
        assertEquals(0, lookup("qzxvbnw")!!.list.size)
    }

    @Test
    fun keepsTheRecentWordsInOrder() {
        val context = RuntimeEnvironment.getApplication()
        DictionaryService.saveRecentWords(context, listOf("happy", "sad"))
        // Order counts: the words must come back in the order they were saved.
        assertEquals(listOf("happy", "sad"), DictionaryService.loadRecentWords(context))
    }
}
