/*
 * Diff rules for language rows: item identity is LanguageInfo equality, contents compare only the
 * language code, and a changed isSelected flag is reported as a payload so a row can be repainted
 * without a full rebind.
 */
package languagepicker

import com.valvivia.translateapp.domain.models.LanguageInfo
import languagepicker.LanguageDetectAdapter.Companion.LANGUAGE_SELECTED_PAYLOAD_KEY
import base.BaseDiffCallback

class LanguageDiffCallback(
    oldList: List<Any>,
    newList: List<Any>
): BaseDiffCallback(oldList, newList) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Non-LanguageInfo entries cast to null, so any two of them count as the same item.
        return oldList[oldItemPosition] as? LanguageInfo == newList[newItemPosition] as? LanguageInfo
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldList[oldItemPosition] as? LanguageInfo)?.languageCode == (newList[newItemPosition] as? LanguageInfo)?.languageCode
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val payloads = mutableListOf<Any>()

        val oldItem = oldList[oldItemPosition] as? LanguageInfo
        val newItem = newList[newItemPosition] as? LanguageInfo
        if (oldItem?.isSelected != newItem?.isSelected) {
            payloads.add(LANGUAGE_SELECTED_PAYLOAD_KEY)
        }

        // Null is returned when nothing is flagged, which leaves the change to a full rebind.
        return payloads.takeIf { it.isNotEmpty() }
    }

}
