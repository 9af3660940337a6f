/*
 * Tells the list differ how to compare result items. Result objects are the same item when their
 * ids match, and have the same contents when their audio state matches, so a state change yields a
 * payload rather than a full rebind. Every other item is compared with equals.
 */
package app.detectobject.result

import com.valvivia.translateapp.domain.models.ResultObjectInfo
import base.BaseDiffCallback

class ResultDiffCallback(oldList: List<Any?>, newList: List<Any?>) : BaseDiffCallback(oldList, newList) {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Changes to text or bitmap on an item with the same id and audio state are not seen as
        // changes.
        return if (oldItem is ResultObjectInfo && newItem is ResultObjectInfo) oldItem.isAudio == newItem.isAudio
        else oldItem == newItem
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return if (oldItem is ResultObjectInfo && newItem is ResultObjectInfo) oldItem.id == newItem.id
        else oldItem == newItem
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val diff = ArrayList<String>()
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        if (oldItem is ResultObjectInfo && newItem is ResultObjectInfo && oldItem.isAudio != newItem.isAudio) {
            diff.add("TEXT_TO_SPEAK_STATE_PAYLOAD")
        }
        // The differ asks only when the item matches but contents differ, which for result objects
        // means the audio state changed. The one-entry list is read by ResultObjectViewHolder.
        return if (diff.isEmpty()) null else diff
    }
}
