/*
 * Feeds a RecyclerView list of conversation rows, giving each ConversionInfo item a left or right
 * layout and holder while other items fall back to the base adapter's defaults. Row changes are
 * diffed with AltConversionDiffCallback, whose audio payload AltRightConversionHolder reads to
 * redraw its speaker state in place. runAction lets a holder act on whatever item its row shows at
 * the moment it is called, rather than the item it showed when bound.
 */
package conversation

import androidx.recyclerview.widget.DiffUtil
import base.BaseViewHolder
import androidx.databinding.ViewDataBinding
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.ConversionInfo
import adapters.BaseListAdapter
import app.databinding.ConversionBaseBinding
import app.databinding.ItemLeftConversionBinding

class AltConversionAdapter : BaseListAdapter() {

    var presenter: ConversionPresenter? = null

    /** Runs [action] on the row's item, if the row still shows one. */
    fun runAction(holder: BaseViewHolder, action: (Any) -> Unit) {
        // An unbound or removed row reports position -1 (RecyclerView.NO_POSITION), so getOrNull
        // yields null and action is skipped.
        items.getOrNull(holder.bindingAdapterPosition)?.let(action)
    }
    companion object{
        const val COPY = 0
        const val AUDIO = 1
    }

    override fun createDiffCallback(
        oldList: ArrayList<Any>,
        newList: ArrayList<Any>
    ): DiffUtil.Callback? {
        return AltConversionDiffCallback(oldList, newList)
    }

    override fun getEmptyLayout(): Int {
        return R.layout.conversion_opposite_empty
    }

    public override fun getLayoutForViewType(viewType: Int): Int {
        // Any type other than the two chat codes, such as one from the base adapter, gets the
        // conversion_empty layout.
        return when (viewType) {
            ConversionActionListener.CHAT_LEFT -> R.layout.item_conversation_left
            ConversionActionListener.CHAT_RIGHT -> R.layout.item_conversation_right
            else -> R.layout.conversion_empty
        }
    }

    /**
     * Each chat code must map to the holder whose binding class matches its layout, or the cast
     * below throws.
     */
    override fun createViewHolder(viewType: Int, binding: ViewDataBinding): BaseViewHolder? {
        return when (viewType) {
            ConversionActionListener.CHAT_LEFT -> ConversionViewHolder(
                this,
                binding as ItemLeftConversionBinding
            )
            ConversionActionListener.CHAT_RIGHT -> AltRightConversionHolder(
                this,
                binding as ConversionBaseBinding
            )
            else -> null
        }
    }

    /**
     * Only ConversionInfo items get a chat type: isChatLeft true gives CHAT_LEFT, while false or
     * null gives CHAT_RIGHT.
     */
    override fun getItemViewType(position: Int): Int {
        val data = items.getOrNull(position)
        if (data is ConversionInfo) {
            return if (data.isChatLeft == true) ConversionActionListener.CHAT_LEFT else ConversionActionListener.CHAT_RIGHT
        }
        return super.getItemViewType(position)
    }
}
