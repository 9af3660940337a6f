/*
 * Shows one suggested word as text and reports taps on the whole row to the adapter's listener,
 * passing the holder itself.
 */
package app.dictionary

import app.databinding.TextItemBaseBinding
import base.BaseViewHolder
import app.util2.AppUtils.setClickListener

class SuggestWordViewHolder(adapter: SuggestWordAdapter, val binding: TextItemBaseBinding) : BaseViewHolder(binding) {
    init {

        setClickListener(binding.root) {

            // The listener is read at click time, so a listener set after the holder is created
            // still receives the tap.
            adapter.listener?.onClickItem(this)
        }
    }

    override fun bind(data: Any) {

        val string = data as String

        binding.text.text = string
    }
}
