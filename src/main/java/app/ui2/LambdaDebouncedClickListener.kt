/*
 * Adapts a lambda to the debounced click listener base, passing it the clicked view on each
 * debounced click.
 */
package app.ui2

import android.view.View

class LambdaDebouncedClickListener(interval: Long, val listener: (View) -> Unit) :
    app.clicks.DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        listener(view)
    }
}
