/*
 * Binds one recent word to its row and wires two click listeners, the whole row with type 0 and
 * the delete icon with type 1.
 */
package app.dictionary

import app.databinding.ContentDeleteBaseBinding
import base.BaseViewHolder
import app.util2.AppUtils.makeGone
import app.util2.AppUtils.makeVisible
import app.util2.AppUtils.setClickListener

class DictionaryItemViewHolder(val adapter: DictionaryAdapter, val binding: ContentDeleteBaseBinding) : BaseViewHolder(binding) {
    init {
        setClickListener(binding.root, DictionaryItemClickHandler(adapter, this, 0))
        setClickListener(binding.ivDelete, DictionaryItemClickHandler(adapter, this, 1))
    }

    override fun bind(data: Any) {
        val word = data as String
        // The delete icon is hidden while the adapter is in sample mode and shown again otherwise;
        // because holders are reused, both cases must be set on every bind.
        if (adapter.sampleMode) {
            binding.ivDelete.makeGone()
        } else {
            binding.ivDelete.makeVisible()
        }
        binding.content.text = word
    }
}
