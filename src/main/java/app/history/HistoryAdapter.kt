/*
 * Supplies the history list's layouts, diff rule and view holders on top of BaseListAdapter. It
 * also lets row buttons act on the item bound at their position, looked up when the button is
 * clicked.
 */
package app.history

import androidx.databinding.ViewDataBinding
import adapters.BaseListAdapter
import base.BaseViewHolder
import app.databinding.ImageTextBinding
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.HistoryInfo

class HistoryAdapter : BaseListAdapter() {
    /**
     * Set by HistoryFragment; HistoryItemAction reads its viewModel through it and does nothing
     * while this is null.
     */
    var itemClickListener: HistoryFragment? = null

    override fun createDiffCallback(oldData: ArrayList<Any>, newData: ArrayList<Any>) =
        HistoryDiffCallback(oldData, newData)

    override fun getEmptyLayoutId() = R.layout.history_empty_layout

    override fun getItemLayoutId(viewType: Int) = R.layout.history_translated_item

    override fun createViewHolder(viewType: Int, v: ViewDataBinding) =
        HistoryViewHolder(this,v as ImageTextBinding)

    /** Runs [action] on the row's item, if the row still shows one. */
    fun runItemAction(holder: BaseViewHolder, action: (HistoryInfo) -> Unit) {
        (items.getOrNull(holder.bindingAdapterPosition) as? HistoryInfo)?.let(action)
    }

    companion object
}
