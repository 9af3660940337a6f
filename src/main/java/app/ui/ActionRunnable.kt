package app.ui

import android.os.SystemClock
import android.text.Selection
import android.view.MotionEvent
import android.widget.EditText
import com.valvivia.translateapp.ui.iap.IapActivity
import app.util2.AppUtils as ViewHelper

/**
 * What target holds depends on action; each branch casts it, so a null or wrongly typed value
 * throws at the cast. The other actions were libraries' and closed SDKs' runnables merged in by
 * the optimiser; they wait, left out, in ActionRunnableLibraryCases.kt. Nothing in the tree
 * constructs this class.
 */
class ActionRunnable(val target: Any?, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // Simulates a tap at the right edge, then moves the cursor to the end
                val property = target as EditText
                // Both events share one timestamp and sit at x = width, y = 0; a down then an up
                // makes a tap at the top right corner.
                property.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, property.width.toFloat(), 0f, 0))
                property.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, property.width.toFloat(), 0f, 0))
                try {
                    // An index equal to the text length puts the cursor after the last character;
                    // a failure here is ignored so the tap still stands.
                    Selection.setSelection(property.text, property.length())
                } catch (who: Exception) {
                }
            }
            6 -> ViewHelper.visible((target as IapActivity).binding.ivClose)
        }
    }
}
