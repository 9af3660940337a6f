/*
 * Draws one history row and, on a favorite payload, redraws only its star. Click handlers are set
 * once per holder and look up the row's item when clicked, so a reused holder acts on whatever row
 * it shows at that moment.
 */
package app.history

import app.databinding.ImageTextBinding
import base.BaseViewHolder
import app.util2.AppUtils.setClickListener
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.HistoryInfo

class HistoryViewHolder(
    adapter: HistoryAdapter,
    private val binding: ImageTextBinding
) : BaseViewHolder(binding) {
    init {
        binding.ivDelete.setClickListener(ItemClickAction(adapter, this, 0))
        binding.ivStar.setClickListener(ItemClickAction(adapter, this, 1))
    }

    override fun bind(item: Any) {
        val history = item as HistoryInfo
        // The input goes in textSecond and the output in textFirst.
        binding.textSecond.text = history.contentInput
        binding.textFirst.text = history.contentOutput
        // A null flag shows the unselected star.
        binding.ivStar.setImageResource(if (history.isSelected ?: false) R.drawable.ic_star_enable else R.drawable.ic_star_1)
    }

    override fun bind(item: Any, payloads: List<Any>) {
        val history = item as HistoryInfo
        super.bind(history, payloads)
        // the first payload is the change list built by HistoryDiffCallback
        val changes = payloads.firstOrNull() as? List<*>
        if (changes != null) {
            for (payload in changes) {
                // Other payload entries leave the row as it is.
                if (payload == "KEY_FAVORITE_SECOND_PAYLOAD") {
                    binding.ivStar.setImageResource(if (history.isSelected ?: false) R.drawable.ic_star_enable else R.drawable.ic_star_1)
                }
            }
        }
    }
}
