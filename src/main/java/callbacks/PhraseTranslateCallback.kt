/*
 * The expanded row's state is written into the activity's adapter, and then every row is redrawn.
 */
package callbacks

import app.translate.ResultCallback
import com.valvivia.translateapp.ui.phrase.detail.PhraseDetailActivity

/**
 * Takes the translation of the phrase at [index]: that row becomes the expanded one and shows it
 * (any other expanded row collapses).
 */
class PhraseTranslateCallback(private val activity: PhraseDetailActivity, private val index: Int) : ResultCallback {
    override fun onResult(result: Any?) {
        // If the activity has no adapter yet, the result is dropped.
        val adapter = activity.adapter ?: return
        adapter.expandedPosition = index
        // A null result is shown as an empty string.
        adapter.expandedText = result as String? ?: ""
        adapter.notifyDataSetChanged()
    }
}
