/*
 * Exercises the history screen's two tabs and the favourites screen against the history and
 * favourite stores those screens read and write. Each test starts from three translations added by
 * the setup, opens a screen with Robolectric and reads rows from the adapters and views that lists
 * have laid out. After each click the main looper is drained so posted list updates land before
 * the asserts. Results are checked both on screen and in the stores, and sometimes in a freshly
 * opened screen.
 */
package com.valvivia.translateapp.ui.history

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryFragment
import app.support.FavoriteStore
import app.support.HistoryStore
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.HistoryInfo
import com.valvivia.translateapp.ui.favorite.FavoriteActivity
import com.valvivia.translateapp.ui.result_history.ResultViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The history screen's two tabs (translated history, favourites) and the favourites screen, over
 * the stores the translations are written to.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryScreensTest {

    @Before
    fun threeTranslations() {
        // Both stores are wiped so every test sees exactly three history entries and no
        // favourites.
        HistoryStore.preferences.edit().clear().commit()
        FavoriteStore.preferences.edit().clear().commit()
        for (word in listOf("one", "two", "three")) {
            HistoryStore.add(word, "[fr] $word", "en", "fr")
            // The pause spaces the three adds apart in time. The tests expect them back newest
            // first, as three, two, one.
            Thread.sleep(5)
        }
    }

    /**
     * Runs everything queued on the main looper, such as list refreshes posted after a click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): HistoryActivity {
        // setup() takes the activity through create, start and resume, so its fragments and lists
        // exist before idling.
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun historyRows(activity: HistoryActivity) =
        activity.translatedFragment.value.binding.collection

    private fun favouriteRows(activity: HistoryActivity): RecyclerView {
        activity.binding.subtitleText.performClick()
        idle()
        // The favourites tab is found as the first HistoryFragment the fragment manager holds
        // after the tab switch.
        val fragment = activity.supportFragmentManager.fragments.first { it is HistoryFragment } as HistoryFragment
        return fragment.binding.collection
    }

    private fun inputs(list: RecyclerView) =
        (list.adapter as adapters.BaseListAdapter).items.map { (it as HistoryInfo).contentInput }

    /** Row [position]'s view, laid out so the list has made it. */
    private fun row(list: RecyclerView, position: Int): View {
        // Exact specs of 1080 by 1920 plus a layout make the RecyclerView bind its view holders.
        // Without them, findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun historyTabListsTheTranslationsNewestFirst() {
        assertEquals(listOf("three", "two", "one"), inputs(historyRows(open())))
    }

    @Test
    fun starringAnEntryListsItUnderFavourites() {
        val activity = open()
        // Position 1 is "two", because the list runs three, two, one.
        row(historyRows(activity), 1).findViewById<View>(R.id.ivStar).performClick()
        idle()
        assertTrue(FavoriteStore.contains("two", "[fr] two", "en", "fr"))
        assertEquals(listOf("two"), inputs(favouriteRows(activity)))
    }

    @Test
    fun deletingAnEntryRemovesItForGood() {
        val activity = open()
        // Position 0 is the newest entry, "three".
        row(historyRows(activity), 0).findViewById<View>(R.id.ivDelete).performClick()
        idle()
        assertEquals(listOf("two", "one"), inputs(historyRows(activity)))
        assertEquals(listOf("two", "one"), HistoryStore.getAll().map { it.input })
        // A fresh screen reads the store again, so "three" staying gone shows the delete was
        // persisted.
        assertEquals(listOf("two", "one"), inputs(historyRows(open())))
    }

    @Test
    fun clearAllEmptiesTheHistory() {
        val activity = open()
        activity.binding.titleText.performClick()
        idle()
        assertTrue(HistoryStore.getAll().isEmpty())
        assertTrue(inputs(historyRows(activity)).isEmpty())
    }

    @Test
    fun deletingAFavouriteRemovesItFromFavourites() {
        FavoriteStore.add("one", "[fr] one", "en", "fr")
        val activity = open()
        val favourites = favouriteRows(activity)
        row(favourites, 0).findViewById<View>(R.id.ivDelete).performClick()
        idle()
        assertFalse(FavoriteStore.contains("one", "[fr] one", "en", "fr"))
        // The same RecyclerView reference is checked, so the tab must refresh its list in place.
        assertTrue(inputs(favourites).isEmpty())
    }

    @Test
    fun favoriteActivityListsAStarredEntryAndOpensIt() {
        FavoriteStore.add("two", "[fr] two", "en", "fr")
        val activity = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        idle()
        assertEquals(listOf("two"), activity.adapter.items.map { it.input })
        row(activity.findViewById(R.id.rcv_favorite), 0).performClick()
        idle()
        // nextStartedActivity removes the intent it returns. The later null check therefore sees
        // only starts made after this point.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ResultViewActivity::class.java.name, started.component!!.className)
        assertEquals("[fr] two", started.getStringExtra("result"))

        // A tap on a row whose star has just removed it opens nothing.
        row(activity.findViewById(R.id.rcv_favorite), 0).run {
            findViewById<View>(R.id.img_favorite).performClick()
            performClick()
        }
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
