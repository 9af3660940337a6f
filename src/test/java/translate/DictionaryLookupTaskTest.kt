/*
 * Runs DictionaryLookupTask against a local DictionaryServer that is started and stopped around
 * each test, with no Android runtime. It checks how the result is laid out: definitions is a mixed
 * list headed by a part-of-speech string and followed by Definition objects, while synonyms and
 * antonyms each hold a word list at index 1.
 */
package translate

import com.valvivia.translateapp.data.model.Definition
import dictserver.DictionaryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class DictionaryLookupTaskTest {
    private lateinit var server: DictionaryServer

    @Before
    fun startServer() {
        server = DictionaryServer.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun gathersDefinitionsSynonymsAndAntonymsByPartOfSpeech() {
        val info = DictionaryLookupTask().produce(WordRequest("happy"))!!
        // The first entry is the part-of-speech header, not a Definition.
        assertEquals("adjective", info.definitions.first())
        assertTrue(info.definitions.any { it is Definition && it.definition.contains("joy") })
        // The cast fails the test if index 1 holds something other than a list.
        assertTrue((info.synonyms[1] as List<*>).contains("glad"))
        assertTrue((info.antonyms[1] as List<*>).contains("unhappy"))
    }

    /**
     * Any Exception passes, so the test doesn't pin which failure a word with no entry produces.
     */
    @Test(expected = Exception::class)
    fun anUnknownWordEndsInAnError() {
        DictionaryLookupTask().produce(WordRequest("qzxvbnw"))
    }
}
