/*
 * Shows RateDialog twice on one activity, once with five stars and once with three. Each time it
 * checks that the dialog closes and which intent was started, and at the end that the click was
 * stored in the rate_utils_new preferences.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.eztg.all.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RateDialogTest {

    @Test
    fun fiveStarsOpenTheStoreAndFewerOpenFeedback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Local helper: it shows a new dialog, clicks the given star view and then the rate
        // button, and returns the intent that was started.
        fun rate(star: Int): Intent {
            RateDialog.showRateDialog(activity)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(star).performClick()
            dialog.findViewById<View>(R.id.bt_rate).performClick()
            assertFalse(dialog.isShowing)
            // nextStartedActivity removes the intent it returns, so the second call sees only its
            // own.
            return shadowOf(activity).nextStartedActivity
        }

        assertEquals("market", rate(R.id.rate5).data?.scheme)
        assertEquals("https://forms.example/feedback", rate(R.id.rate3).dataString)
        // The flag read from the preferences is set by the rating flow.
        assertTrue(activity.getSharedPreferences("rate_utils_new", 0).getBoolean("click_rate", false))
    }
}
