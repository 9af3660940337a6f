package app.dictionary

import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.Dictionary
import app.clicks.SpannableBuilder
import app.databinding.WordDefinitionBaseBinding
import base.BaseViewHolder
import app.util2.AppUtils.getAppDrawable

/**
 * A ViewHolder for displaying a dictionary entry in the results list.
 *
 * @property binding The view binding for the dictionary item layout.
 */
class DictionaryResultViewHolder(adapter: DictionaryResultAdapter, val binding: WordDefinitionBaseBinding) : BaseViewHolder(binding) {

    /**
     * Binds the provided [data] object to the views within this ViewHolder.
     *
     * The definition, word and example go to their own TextViews; the author,
     * thumbs up count and thumbs down count are combined with icons into one text.
     *
     * @param data The [Dictionary] object containing the information to display.
     */
    override fun bind(data: Any) {
        // Any item that is not a Dictionary throws ClassCastException here.
        val info = data as Dictionary
        binding.definitionText.text = info.definition
        binding.wordText.text = info.word
        binding.exampleText.text = info.example
        val spanString = SpannableBuilder()
        // Two spaces separate each part: author "a", 5 up and 2 down give "by a  [like] 5
        // [dislike] 2".
        spanString.append("by " + info.author + "  ")
        spanString.appendImage(getAppDrawable(R.drawable.ic_like_blue))
        spanString.append(" " + info.thumbsUp + "  ")
        spanString.appendImage(getAppDrawable(R.drawable.ic_unlike_yellow))
        spanString.append(" " + info.thumbsDown)
        binding.authorText.text = spanString.builder
    }
}
