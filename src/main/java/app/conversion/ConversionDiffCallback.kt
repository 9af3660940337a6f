/*
 * Tells DiffUtil how the conversation list changed. Rows are matched by ConversionInfo.id, and a
 * row's contents count as changed only when isAudio differs. That change is reported as a payload
 * so the holder updates just its speaker views.
 */
package app.conversion

import base.BaseDiffCallback
import com.valvivia.translateapp.domain.models.ConversionInfo

internal class ConversionDiffCallback(oldList: List<Any>, newList: List<Any>) :
    BaseDiffCallback(oldList, newList) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem: ConversionInfo? = this.oldList[oldItemPosition] as? ConversionInfo
        val newItem: ConversionInfo? = this.newList[newItemPosition] as? ConversionInfo

        // Two items that are not ConversionInfo, such as a placeholder, both give null and count
        // as the same item.
        return oldItem?.id == newItem?.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem: ConversionInfo? = this.oldList[oldItemPosition] as? ConversionInfo
        val newItem: ConversionInfo? = this.newList[newItemPosition] as? ConversionInfo

        // Only isAudio is compared, so a new messageDes with the same isAudio is not seen as a
        // change.
        return (oldItem?.isAudio == newItem?.isAudio)
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val payloads = ArrayList<String>()
        val oldItem: ConversionInfo? = this.oldList[oldItemPosition] as? ConversionInfo
        val newItem: ConversionInfo? = this.newList[newItemPosition] as? ConversionInfo

        if (oldItem?.isAudio != newItem?.isAudio) {
            payloads.add(ConversionAdapter.KEY_SPEAK_CONVERSION_PAYLOAD)
        }

        // A null payload makes RecyclerView do a full bind instead of a partial one.
        return if (payloads.isNotEmpty()) payloads else null
    }
}
