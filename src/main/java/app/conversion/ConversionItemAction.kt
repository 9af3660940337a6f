/*
 * Runs a tap action on one conversation item. The row click classes create it with a mode number,
 * and the callback is read when the tap happens.
 */
package app.conversion

import app.ui.ClipboardHelper
import com.valvivia.translateapp.domain.models.ConversionInfo

internal class ConversionItemAction(
    private val adapter: ConversionAdapter,
    private val mode: Int
) : (ConversionInfo) -> Unit {

    // Modes 0 and 2 copy the translated text, the other modes hand the item to the callback.
    override fun invoke(info: ConversionInfo) {
        when (mode) {
            // The callback's target must be a ConversionFragment, or the cast throws. Its activity
            // provides the clipboard context for copying messageDes.
            0 -> adapter.callback?.let { owner ->
                ClipboardHelper.copyToClipboard(
                    (owner.target as ConversionFragment).requireActivity(),
                    info.messageDes
                )
            }
            // updateItem receives the whole item, not only its text.
            1 -> adapter.callback?.updateItem(info)
            2 -> adapter.callback?.let { owner ->
                ClipboardHelper.copyToClipboard(
                    (owner.target as ConversionFragment).requireActivity(),
                    info.messageDes
                )
            }
            else -> adapter.callback?.updateItem(info)
        }
    }
}
