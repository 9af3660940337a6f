/*
 * Checks that the language picker filters its list and returns the pick to the caller. A plain
 * Activity opens LanguageActivity through its start helper with a callback. The test rebuilds the
 * started intent as the picker, types a query and waits for the filter. It then taps the single
 * match and Done, and expects the callback to get French and the picker to finish.
 */
package com.valvivia.translateapp.ui.language

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.TransLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Typing "fre" should narrow the list to French alone.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    @Test
    fun searchNarrowsTheListAndDoneHandsThePickToTheCaller() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked: TransLanguage? = null
        // The false flag and "en" are passed through as they stand; only the callback is checked
        // afterwards.
        LanguageActivity.start(caller, false, "en") { picked = it }
        // The picker is built from the exact intent the caller started.
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()

        activity.findViewById<EditText>(R.id.edt_search).setText("fre")
        // The filter works on its own thread and publishes on the main one.
        repeat(50) {
            if (activity.adapter.filteredLanguages.size != 1) Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("fr"), activity.adapter.filteredLanguages.map { (it as TransLanguage).languageCode })

        val list = activity.findViewById<RecyclerView>(R.id.rcv_language)
        // A measure spec of 0 is UNSPECIFIED; the layout call then gives the list real bounds so
        // it binds the first row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<View>(R.id.tv_done).performClick()

        assertEquals("fr", picked?.languageCode)
        assertTrue(activity.isFinishing)
    }
}
