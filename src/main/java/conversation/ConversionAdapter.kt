/*
 * Feeds a RecyclerView list of conversation rows, giving each ConversionInfo item a left or right
 * layout and holder while other items use the base adapter's defaults. ConversionDiffCallback
 * reports audio state changes as payloads that both holders apply in place. On a tap, a holder's
 * listener calls attachListener, which hands the row's current item to a ConversionActionListener
 * that forwards it to presenter.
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

class ConversionAdapter : BaseListAdapter() {

    /**
     * ConversionActionListener reads this on every tap, so it can be set after rows are bound;
     * while it is null, copy and speak taps do nothing.
     */
    var presenter: ConversionPresenter? = null

    /** Runs [action] on the row's item, if the row still shows one. */
    @Suppress("UNCHECKED_CAST")
    fun <T> attachListener(holder: BaseViewHolder, action: (T) -> Unit) {
        // T is erased, so this cast checks nothing; an unbound row's position of -1 makes
        // getOrNull return null and skips action.
        items.getOrNull(holder.bindingAdapterPosition)?.let { action(it as T) }
    }
    companion object{
        const val COPY = 0
        const val AUDIO = 1
        /**
         * The _RIGHT codes come from RightConversionHolder and lead to the same presenter calls as
         * COPY and AUDIO.
         */
        const val AUDIO_RIGHT = 2
        const val COPY_RIGHT = 3
    }


    override fun createDiffCallback(
        oldList: ArrayList<Any>,
        newList: ArrayList<Any>
    ): DiffUtil.Callback? {
        return ConversionDiffCallback(oldList, newList)
    }

    override fun getEmptyLayout(): Int {
        return R.layout.conversion_opposite_empty
    }

    /**
     * Any type other than the two chat codes gets the conversion_empty layout.
     */
    public override fun getLayoutForViewType(viewType: Int): Int {
        return when (viewType) {
            ConversionActionListener.CHAT_LEFT -> R.layout.item_conversation_left
            ConversionActionListener.CHAT_RIGHT -> R.layout.item_conversation_right
            else -> R.layout.conversion_empty
        }
    }

    override fun createViewHolder(viewType: Int, binding: ViewDataBinding): BaseViewHolder? {
        return when (viewType) {
            ConversionActionListener.CHAT_LEFT -> LeftConversionHolder(
                this,
                binding as ItemLeftConversionBinding
            )
            ConversionActionListener.CHAT_RIGHT -> RightConversionHolder(
                this,
                binding as ConversionBaseBinding
            )
            else -> null
        }
    }

    /**
     * Non-ConversionInfo items keep the base adapter's view type.
     */
    override fun getItemViewType(position: Int): Int {
        val data = items.getOrNull(position)
        if (data is ConversionInfo) {
            // Sides are mirrored compared to AltConversionAdapter
            return if (data.isChatLeft == true) ConversionActionListener.CHAT_RIGHT else ConversionActionListener.CHAT_LEFT
        }
        return super.getItemViewType(position)
    }
}
