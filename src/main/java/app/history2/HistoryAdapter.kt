/*
 * Adapter for translation history rows that supplies the row and empty layouts, creates
 * HistoryViewHolder rows and HistoryDiffCallback diffs, and lets rows find the current item by
 * adapter position through onItemAction.
 */
package app.history2

import adapters.BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ImageTextBinding
import base.BaseViewHolder
import androidx.databinding.ViewDataBinding
import com.valvivia.translateapp.domain.models.HistoryInfo
import com.eztg.all.translator.R

class HistoryAdapter : BaseListAdapter() {

    /**
     * Set in the fragment's setupViews and cleared in onDestroyView; while it is null, row taps
     * find no view model and do nothing.
     */
    var listener: HistoryTranslatedFragment? = null

    override fun createDiffCallback(
        oldList: ArrayList<Any>,
        newList: ArrayList<Any>
    ): DiffUtil.Callback = HistoryDiffCallback(oldList, newList)

    override fun getEmptyLayoutId() = R.layout.history_empty_layout

    override fun getItemLayoutId(viewType: Int) = R.layout.history_translated_item

    override fun createViewHolder(viewType: Int, binding: ViewDataBinding): BaseViewHolder {
        return HistoryViewHolder(this, binding as ImageTextBinding)
    }

    /** Runs [action] on the row's item, if the row still shows one. */
  fun onItemAction(holder: BaseViewHolder, action: (HistoryInfo) -> Unit) {
    (items.getOrNull(holder.bindingAdapterPosition) as? HistoryInfo)?.let(action)
  }

  companion object {
        const val KEY_FAVORITE_PAYLOAD = "KEY_FAVORITE_PAYLOAD"
    }

}
