/*
 * Adapter for dictionary definitions, building each row from dictionary_new_result_item through
 * DictionaryResultViewHolder.
 */
package app.dictionary

import com.eztg.all.translator.R
import app.databinding.WordDefinitionBaseBinding
import androidx.databinding.ViewDataBinding
import base.BaseViewHolder
import adapters.BaseListAdapter

class DictionaryResultAdapter : BaseListAdapter() {

    override fun createViewHolder(position: Int, binding: ViewDataBinding): BaseViewHolder {
        return DictionaryResultViewHolder(this, binding as WordDefinitionBaseBinding)
    }

    override fun getItemLayout(position: Int): Int = R.layout.dictionary_new_result_item

    /**
     * Gives the results screen its own empty-state layout in place of the base adapter's.
     */
    override fun getEmptyLayout(): Int {
        return R.layout.dictionary_new_result_empty
    }

}
