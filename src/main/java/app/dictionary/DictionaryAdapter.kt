/*
 * Lists recent words as Strings in dictionary_item rows built by DictionaryItemViewHolder, and
 * diffs list updates by string equality through WordDiffCallback.
 */
package app.dictionary

import androidx.recyclerview.widget.DiffUtil
import com.eztg.all.translator.R
import app.databinding.ContentDeleteBaseBinding
import androidx.databinding.ViewDataBinding
import base.BaseViewHolder
import action.ActionHandler
import adapters.BaseListAdapter

class DictionaryAdapter : BaseListAdapter() {
    /**
     * WordActionHandler casts this listener's target to DictionaryNewActivity; while it is null,
     * taps on a row or its delete icon do nothing.
     */
    var listener: ActionHandler? = null

    override fun createViewHolder(position: Int, binding: ViewDataBinding): BaseViewHolder {
        return DictionaryItemViewHolder(this, binding as ContentDeleteBaseBinding)
    }

    /**
     * When true, each row hides its delete icon at bind time.
     */
    var sampleMode = false

    override fun getItemLayout(position: Int): Int = R.layout.dictionary_item
    override fun createDiffCallback(oldList: ArrayList<Any>, newList: ArrayList<Any>): DiffUtil.Callback {
        return WordDiffCallback(oldList, newList)
    }
}
