/*
 * Tells the list which history rows are the same entry and which have changed, with a payload so
 * that a flag change redraws only the star.
 */
package app.history

import base.BaseDiffCallback
import com.valvivia.translateapp.domain.models.HistoryInfo

class HistoryDiffCallback(
    oldList: List<Any?>,
    newList: List<Any?>
) : BaseDiffCallback(oldList, newList) {
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = oldList[oldPosition] as? HistoryInfo
        val newItem = newList[newPosition] as? HistoryInfo
        // Rows match by id; two entries that are not HistoryInfo both give null and so count as
        // the same.
        return oldItem?.id == newItem?.id
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = oldList[oldPosition] as? HistoryInfo
        val newItem = newList[newPosition] as? HistoryInfo
        // Only isSelected is compared, so old false against new true counts as a change and leads
        // to getChangePayload.
        return oldItem?.isSelected == newItem?.isSelected
    }

    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        val changePayloads = ArrayList<String>()
        val oldItem = oldList[oldPosition] as? HistoryInfo
        val newItem = newList[newPosition] as? HistoryInfo
        if (oldItem?.isSelected != newItem?.isSelected) {
            changePayloads.add("KEY_FAVORITE_SECOND_PAYLOAD")
        }
        return if (changePayloads.isEmpty()) null else changePayloads
    }
}
