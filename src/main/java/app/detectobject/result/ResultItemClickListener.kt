package app.detectobject.result

import android.view.View

class ResultItemClickListener(val presenter:ResultAdapter, val holder: ResultObjectViewHolder, val mode: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            // A speaker tap speaks the item (handler mode 1); a copy tap copies its text (mode 2).
            0 -> { presenter.bindHandler(holder, ResultEventHandler(presenter, 1)) }
            else -> presenter.bindHandler(holder, ResultEventHandler(presenter, 2))
        }
    }
}
