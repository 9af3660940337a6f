/*
 * Click handler for a result row's buttons. It reads the row's current item by binding adapter
 * position at click time and forwards it to ResultEventHandler, as mode 1 for mode 0 and as mode 2
 * otherwise.
 */
package app.detectobject.result

import android.view.View

class ResultItemClickListener(val presenter:ResultAdapter, val holder: ResultObjectViewHolder, val mode: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> { ResultEventHandler(presenter, 1).invoke(presenter.items[holder.bindingAdapterPosition]) }
            else -> ResultEventHandler(presenter, 2).invoke(presenter.items[holder.bindingAdapterPosition])
        }
    }
}
