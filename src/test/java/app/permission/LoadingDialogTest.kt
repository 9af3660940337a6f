/*
 * Shows LoadingDialog in a plain Activity and hooks two listeners onto the CircularMovingView
 * inside it. It then runs the main looper until idle and checks the percent steps reported, the
 * final progress and a single completion.
 */
package app.permission

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.eztg.all.translator.R
import com.valvivia.translateapp.ui.widget.CircularMovingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import utils.CoroutineDelayUtils

/**
 * The loading dialog's ring sweeps round while the dialog shows, reporting each percent of a
 * turn, and its completed listener runs once the sweep ends. (Robolectric ends an endless
 * animation after its first repeat.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingDialogTest {

    @Test
    fun ringSweepsRoundAndReportsTheEnd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set before the dialog is built, so code that reads the shared context finds one.
        CoroutineDelayUtils.appContext = activity.application
        val dialog = LoadingDialog(activity)
        dialog.setMessage("Translating")
        dialog.show()
        val ring = dialog.findViewById<CircularMovingView>(R.id.loading)
        val steps = ArrayList<Int>()
        var finished = 0
        // Hooked after show() but before the looper runs, so no animation frame has been delivered
        // yet and no step is missed.
        ring.setOnPercentStepListener { steps.add(it) }
        ring.setOnCompletedListener { finished++ }

        shadowOf(Looper.getMainLooper()).idle()

        // More than ten steps, with 50 among them and 100 last: a full sweep that passes halfway
        // and ends at the top.
        assertTrue(steps.size > 10 && steps.contains(50) && steps.last() == 100)
        // Progress is kept in degrees, so a full turn is 360f while the percent listener reports
        // 100.
        assertEquals(360f, ring.progress)
        assertEquals(1, finished)
    }
}
