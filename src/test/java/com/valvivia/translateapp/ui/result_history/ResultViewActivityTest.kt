/*
 * Opens a stored translation through ResultViewActivity.launch from a plain Activity, then
 * rebuilds the intent it started as the screen. The test checks the shown translation and then
 * taps the star twice. FavoriteStore gains the entry with the enabled star drawable, then loses
 * it.
 */
package com.valvivia.translateapp.ui.result_history

import android.app.Activity
import android.widget.ImageView
import app.support.FavoriteStore
import com.eztg.all.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A stored translation opened through ResultViewActivity.launch shows both texts, and its star
 * toggles the favourite in the store.
 */
@RunWith(RobolectricTestRunner::class)
class ResultViewActivityTest {

    @Test
    fun launchShowsTheEntryAndTheStarTogglesTheFavourite() {
        // The favourites are cleared first so the star starts unset.
        FavoriteStore.preferences.edit().clear().commit()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ResultViewActivity.launch(from, "hello", "[es] hello", "en", "es")
        // launch starts the screen from the given activity; the intent it built is taken from that
        // activity's queue.
        val intent = shadowOf(from).nextStartedActivity
        val activity = Robolectric.buildActivity(ResultViewActivity::class.java, intent).setup().get()
        assertEquals("[es] hello", activity.findViewById<android.widget.TextView>(R.id.tvResult).text.toString())

        val star = activity.findViewById<ImageView>(R.id.ivFavorite)
        star.performClick()
        assertTrue(FavoriteStore.contains("hello", "[es] hello", "en", "es"))
        // createdFromResId tells which drawable resource the star now shows.
        assertEquals(R.drawable.ic_star_enable, shadowOf(star.drawable).createdFromResId)
        // A second tap removes the same entry again, so the star works as a toggle.
        star.performClick()
        assertFalse(FavoriteStore.contains("hello", "[es] hello", "en", "es"))
    }
}
