/*
 * Tells DiffUtil how ConversionAdapter rows changed: rows match by id, and only a change in
 * isAudio counts as new content. That change is reported as a payload that both the left and right
 * holders apply in place.
 */
package conversation

import base.BaseDiffCallback
import com.valvivia.translateapp.domain.models.ConversionInfo

class ConversionDiffCallback(oldList: List<Any>, newList: List<Any>) :
    BaseDiffCallback(oldList, newList) {
    companion object {
        const val KEY_SPEAK_CONVERSION_FIRST_PAYLOAD = "KEY_SPEAK_CONVERSION_FIRST_PAYLOAD"
    }


    fun getOldItem(oldItemPosition: Int): ConversionInfo? {
        return oldList[oldItemPosition] as? ConversionInfo
    }

    fun getNewItems(newItemPosition: Int): ConversionInfo? {
        return newList[newItemPosition] as? ConversionInfo
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only the audio state is compared, so a matching row with equal isAudio is treated as
        // unchanged.
        return getOldItem(oldItemPosition)?.isAudio == getNewItems(newItemPosition)?.isAudio
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return getOldItem(oldItemPosition)?.id == getNewItems(newItemPosition)?.id
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val list = mutableListOf<String>()

        if (getOldItem(oldItemPosition)?.isAudio != getNewItems(newItemPosition)?.isAudio) {
            list.add(KEY_SPEAK_CONVERSION_FIRST_PAYLOAD)
        }

        // For example, PREPARE to LOADING yields [KEY_SPEAK_CONVERSION_FIRST_PAYLOAD]; equal
        // states yield null.
        return list.ifEmpty { null }
    }
}
