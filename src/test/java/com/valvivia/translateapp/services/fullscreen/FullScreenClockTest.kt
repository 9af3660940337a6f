/*
 * Opens the full-screen translation screen with no items and checks that its time and date views
 * match the current clock, both at once and after an hour of simulated looper time. The test only
 * advances the main looper, so the screen's own scheduled updates must keep the text current.
 */
package com.valvivia.translateapp.services.fullscreen

import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.eztg.all.translator.R
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullScreenClockTest {

    @Test
    fun theTranslatedScreenShowsTheTimeAndKeepsItCurrent() {
        val intent = FullScreenActivity.intent(RuntimeEnvironment.getApplication(), emptyList())
        val screen = Robolectric.buildActivity(FullScreenActivity::class.java, intent).setup().get()
        // This is the same "HH:mm" pattern the time view is expected to show, so the two strings
        // compare directly.
        val clock = SimpleDateFormat("HH:mm", Locale.getDefault())
        shadowOf(Looper.getMainLooper()).idle()
        val time = screen.findViewById<TextView>(R.id.tvTime)
        assertEquals(clock.format(Date()), time.text.toString())

        // Idling 61 minutes runs every update the screen posted in that span. It also crosses at
        // least one full hour, so the time text cannot stay right by chance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        assertEquals(clock.format(Date()), time.text.toString())
        assertEquals(SimpleDateFormat("EEEE, dd MMMM", Locale.getDefault()).format(Date()),
            screen.findViewById<TextView>(R.id.tvDate).text.toString())
    }
}
