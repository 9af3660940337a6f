/*
 * Compares two history lists for DiffUtil. Rows match by id, and their contents count as equal
 * whenever the favorite flag agrees, so changes to other fields bring no rebind. A changed flag
 * yields a payload list holding KEY_FAVORITE_PAYLOAD, which the view holder turns into a star icon
 * swap.
 */
package app.history2

import base.BaseDiffCallback
import com.valvivia.translateapp.domain.models.HistoryInfo

class HistoryDiffCallback(
  oldList: List<Any>,
  newList: List<Any>
) : BaseDiffCallback(oldList, newList) {
  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldList[oldItemPosition] as? HistoryInfo
    val newItem = newList[newItemPosition] as? HistoryInfo
    // Items that are not HistoryInfo give null on both sides and so count as the same.
    return oldItem?.id == newItem?.id
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldList[oldItemPosition] as? HistoryInfo
    val newItem = newList[newItemPosition] as? HistoryInfo
    return oldItem?.isSelected == newItem?.isSelected
  }

  override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
    val payload: MutableList<Any> = mutableListOf()

    val oldItem = oldList[oldItemPosition] as? HistoryInfo
    val newItem = newList[newItemPosition] as? HistoryInfo

    if (oldItem?.isSelected != newItem?.isSelected) {
      payload.add(HistoryAdapter.KEY_FAVORITE_PAYLOAD)
    }

    return if (payload.isEmpty()) null else payload
  }

}
