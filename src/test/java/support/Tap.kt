/*
 * Sends a synthetic tap to the middle of a view through its root view, so normal hit-testing
 * decides which view gets it. The looper is idled first so layout and positions are current, and
 * again afterwards so click handlers posted by the view run.
 */
package support

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf

/**
 * Taps the middle of [view] through its window, as a finger does: a view that is hidden, 0 px
 * tall or off the screen doesn't get the tap.
 */
fun tapOnScreen(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    // Window coordinates match the root view's, so a 100 px wide view at x 20 is tapped at x 70.
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    // Down and up share one timestamp, so the gesture lasts zero time and is well inside any
    // long-press delay.
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}
