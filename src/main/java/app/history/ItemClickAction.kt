package app.history

import android.view.View

// kind 0 is the delete button, any other kind is the star button
class ItemClickAction(
    private val adapter: HistoryAdapter,
    private val holder: HistoryViewHolder,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            // The kinds flip here: the delete button (0) builds action kind 1, which deletes, and
            // the star button builds kind 0, which toggles.
            0 -> adapter.runItemAction(holder, HistoryItemAction(adapter, 1))
            else -> adapter.runItemAction(holder, HistoryItemAction(adapter, 0))
        }
    }
}
