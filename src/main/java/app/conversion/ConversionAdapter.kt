/*
 * Shows a list of conversation bubbles. Each ConversionInfo gets a left or right row, chosen by
 * isChatLeft; any other item falls back to the base adapter's view type. ConversionDiffCallback
 * compares lists by id and audio state, so a change in audio state sends a payload and the holders
 * only swap the speaker area. Row taps call runAction, which looks up the item at the holder's
 * current position and passes it to an action that reads callback.
 */
package app.conversion

import androidx.recyclerview.widget.DiffUtil
import base.BaseViewHolder
import androidx.databinding.ViewDataBinding
import app.databinding.ConversionBaseBinding
import app.databinding.ItemLeftConversionBinding
import adapters.BaseListAdapter
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.ConversionInfo

class ConversionAdapter : BaseListAdapter() {
    companion object {
        const val LEFT_MESSAGE: Int = 10
        const val RIGHT_MESSAGE: Int = 11
        /**
         * Holders compare payload entries against this exact text, so renaming it breaks partial
         * rebinds.
         */
        const val KEY_SPEAK_CONVERSION_PAYLOAD: String = "KEY_SPEAK_CONVERSION_PAYLOAD"
    }

    /**
     * ConversionItemAction reads this when a tap happens, so while it is null, row taps do
     * nothing.
     */
    var callback: ConversionClickHandler? = null

    /** Runs [action] on the row's bubble, if the row still shows one. */
    fun runAction(holder: BaseViewHolder, action: (ConversionInfo) -> Unit) {
        (items.getOrNull(holder.bindingAdapterPosition) as? ConversionInfo)?.let(action)
    }

    override fun createDiffCallback(oldList: ArrayList<Any>, newList: ArrayList<Any>): DiffUtil.Callback {
        return ConversionDiffCallback(oldList, newList)
    }

    override fun emptyLayoutId(): Int {
        return R.layout.conversion_empty
    }

    override fun layoutForViewType(viewType: Int): Int {
        // Unknown types reuse the empty layout.
        return when (viewType) {
            LEFT_MESSAGE -> {
                R.layout.item_conversation_left
            }

            RIGHT_MESSAGE -> {
                return R.layout.item_conversation_right
            }

            else -> {
                R.layout.conversion_empty
            }
        }
    }

    override fun createHolder(viewType: Int, binding: ViewDataBinding): BaseViewHolder? {
        // The binding casts assume the layouts from layoutForViewType. Any other type gives null
        // here.
        return when (viewType) {
            LEFT_MESSAGE -> {
                LeftConversionHolder(this, binding as ItemLeftConversionBinding)
            }

            RIGHT_MESSAGE -> {
                RightConversionHolder(this, binding as ConversionBaseBinding)
            }

            else -> {
                null
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)

        if (item is ConversionInfo) {
            // isChatLeft is nullable, and both null and false give RIGHT_MESSAGE.
            return if (item.isChatLeft == true) {
                LEFT_MESSAGE
            } else {
                RIGHT_MESSAGE
            }
        }

        return super.getItemViewType(position)
    }
}
