/*
 * Runs both dictionary flows against local dictionary and translate servers. The new flow covers
 * suggestions, lookup, history and the result list, plus the empty view for an unknown word. The
 * old flow covers the per-definition translate button. Cached service clients and the interstitial
 * manager's shared fields are reset before each test, so nothing an earlier test loaded leaks in.
 * Results arrive asynchronously, so each check waits in idleUntil until its condition holds.
 */
package com.valvivia.translateapp.ui.dictionary

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dictionary.DictionaryResultAdapter
import app.support.DictionaryService
import app.support.LanguagePrefs
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.Dictionary
import com.valvivia.translateapp.ui.dictionary.result.DictionaryResultActivity
import dictserver.DictionaryServer
import ads.interstitial.InterstitialManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.TranslateServer
import support.idleUntil

@RunWith(RobolectricTestRunner::class)
class DictionaryFlowsTest {
    private lateinit var dictionary: DictionaryServer
    private lateinit var translate: TranslateServer

    @Before
    fun start() {
        dictionary = DictionaryServer.start()
        translate = TranslateServer.start()
        // Both cached clients are dropped, so no client from an earlier test is reused.
        DictionaryService.dictionaryClient = null
        DictionaryService.suggestClient = null
        // An ad an earlier test loaded would be shown first; each run starts with none.
        InterstitialManager.loadedAd = null
        InterstitialManager.isLoading = false
        InterstitialManager.lastShownTime = 0L
    }

    @After
    fun stop() {
        dictionary.stop()
        translate.stop()
    }


    @Test
    fun newFlowSuggestsLooksUpAndKeepsTheWord() {
        val search = Robolectric.buildActivity(DictionaryNewActivity::class.java).setup().get()
        // A three-letter prefix; every suggestion shown must start with it.
        search.binding.searchInput.setText("hap")
        idleUntil { search.suggestAdapter.items.isNotEmpty() }
        assertTrue(search.suggestAdapter.items.all { (it as String).startsWith("hap") })

        search.binding.searchInput.setText("happy")
        // Submits the word as the screen's action, which must open the result screen with the word
        // in KEY_CONTENT.
        search.performScreenAction()
        val opened = shadowOf(search).nextStartedActivity
        assertEquals("happy", opened.getStringExtra("KEY_CONTENT"))
        // History holds the searched word exactly once, and not the "hap" prefix typed before.
        idleUntil { search.historyAdapter.items == listOf<Any>("happy") }

        // Reuses the captured intent, so the result screen gets the same extras the search screen
        // sent.
        val result = Robolectric.buildActivity(DictionaryNewResultActivity::class.java, opened).setup().get()
        val adapter = result.binding.listView.adapter as DictionaryResultAdapter
        idleUntil { adapter.items.isNotEmpty() }
        // At least one definition of "happy" must mention "joy".
        assertTrue(adapter.items.any { (it as Dictionary).definition!!.contains("joy") })
    }

    @Test
    fun newFlowShowsTheEmptyViewForAnUnknownWord() {
        // A word with no dictionary entry.
        val intent = Intent().putExtra("KEY_CONTENT", "qzxvbnw")
        val result = Robolectric.buildActivity(DictionaryNewResultActivity::class.java, intent).setup().get()
        val adapter = result.binding.listView.adapter as DictionaryResultAdapter
        // One adapter item while the items list is empty means the only row is the empty view, and
        // the screen must still be open.
        idleUntil { !result.isFinishing && adapter.itemCount == 1 }
        assertTrue(adapter.items.isEmpty())
    }

    @Test
    fun oldFlowTranslatesADefinition() {
        // With "fr" set, the translated definition is expected to carry the "[fr] " prefix.
        LanguagePrefs.setFromCode("fr")
        val intent = Intent().putExtra("text", "happy")
        val result = Robolectric.buildActivity(DictionaryResultActivity::class.java, intent).setup().get()
        val list = result.findViewById<RecyclerView>(R.id.rcv_result)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) gives unspecified specs; the layout then places the rows so row 0 exists
        // to be clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        row.findViewById<View>(R.id.bt_translate).performClick()
        // The changed row is bound again into a new holder, so its view is looked up each time.
        val translation = { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_definition2) }
        // Laying out again on each poll attaches the re-bound holder, so the lookup can find the
        // new view.
        idleUntil { list.layout(0, 0, 1080, 1920); translation()?.visibility == View.VISIBLE }
        assertTrue(translation()!!.text.startsWith("[fr] "))
    }
}
