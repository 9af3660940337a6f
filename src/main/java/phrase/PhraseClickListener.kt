/*
 * One listener class serves both buttons of a row and tells them apart by which of phrase and
 * language is set. The private constructor lets each public one set exactly one of them. Expansion
 * state lives in the adapter, which keeps a single expanded position.
 */
package phrase

import android.view.View
import app.support.TtsHelper

/**
 * The two clicks of a phrase row. Built with the phrase, it is the arrow: a collapsed row has its
 * phrase translated (the translation expands it), an expanded row collapses. Built with a language
 * code, it speaks the row's translation in that language.
 */
class PhraseClickListener private constructor(
    private val adapter: PhraseAdapter,
    private val holder: PhraseViewHolder,
    private val phrase: String?,
    private val language: String?
) : View.OnClickListener {

    constructor(adapter: PhraseAdapter, phrase: String, holder: PhraseViewHolder) : this(adapter, holder, phrase, null)

    constructor(adapter: PhraseAdapter, holder: PhraseViewHolder, language: String) : this(adapter, holder, null, language)

    override fun onClick(view: View?) {
        if (phrase == null) {
            TtsHelper.speakIfInstalled(adapter.activity, holder.binding.tvResult.text.toString(), language)
            return
        }
        // The position is read at click time, so a row that moved since binding is still found.
        val position = holder.adapterPosition
        if (adapter.expandedPosition == position) {
            // -1 marks that no row is expanded.
            adapter.expandedPosition = -1
            adapter.expandedText = ""
            adapter.notifyItemChanged(position)
        } else {
            // Expanding is left to clickAction, which receives the phrase to translate and this
            // row's position.
            adapter.clickAction(phrase, position)
        }
    }
}
