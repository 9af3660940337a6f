/*
 * Renders DictionaryResultAdapter in a CollectionView fed by a local DictionaryServer. Each test
 * starts the server and clears DictionaryService's kept client. It then runs a lookup, submits the
 * list it gets, and measures and lays the list out so there are row views to inspect.
 */
package app.dictionary

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import app.support.DictionaryService
import com.eztg.all.translator.R
import com.valvivia.translateapp.base.collection.CollectionView
import dictserver.DictionaryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import utils.CoroutineDelayUtils

/** The new result screen's list as its onDictionaryList fills it from a definition lookup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DictionaryResultListTest {
    private lateinit var server: DictionaryServer

    @Before
    fun start() {
        server = DictionaryServer.start()
        // Cleared before each test, so no client made during an earlier test is reused.
        DictionaryService.dictionaryClient = null
        CoroutineDelayUtils.appContext = RuntimeEnvironment.getApplication()
    }

    @After
    fun stop() = server.stop()

    private fun show(word: String): CollectionView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = CollectionView(activity)
        list.setBaseAdapter(DictionaryResultAdapter())
        list.setupLayout()
        activity.setContentView(list)
        var done = false
        DictionaryService.lookup(word) {
            // The callback may get null; it?.list then passes null to submitItems.
            list.submitItems(it?.list)
            done = true
        }
        // The lookup answers on the main looper, so the loop idles the paused looper and sleeps 10
        // ms until done or 60 real seconds pass.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done)
        // Without a measure and layout pass the list has no child rows to read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun showsTheWordNetDefinitionsOfAWord() {
        val row = show("happy").getChildAt(0)
        assertEquals("happy", row.findViewById<TextView>(R.id.tv_word).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tv_definition).text.contains("joy"))
        // The author line of a row starts with by WordNet.
        assertTrue(row.findViewById<TextView>(R.id.tv_author).text.startsWith("by WordNet"))
    }

    @Test
    fun showsTheEmptyViewForAnUnknownWord() {
        val list = show("qzxvbnw")
        // An unknown word leaves one child, the empty view that holds ivContent.
        assertEquals(1, list.childCount)
        assertNotNull(list.getChildAt(0).findViewById(R.id.ivContent))
    }
}
