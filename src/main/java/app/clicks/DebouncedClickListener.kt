/*
 * Runs onDebouncedClick only when intervalMillis have passed since the previous click. Every
 * click, including a suppressed one, restarts the wait.
 */
package app.clicks

import android.view.View

abstract class DebouncedClickListener(val intervalMillis: Long = 350L) : View.OnClickListener {
    var lastClickTime: Long = -1

    final override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime >= lastClickTime + intervalMillis) {
            onDebouncedClick(v)
        }
        lastClickTime = currentTime
    }

    abstract fun onDebouncedClick(v: View)
}
