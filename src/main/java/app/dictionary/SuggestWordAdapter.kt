/*
 * Adapter for suggested words, each a String row in suggest_word_item bound by
 * SuggestWordViewHolder.
 */
package app.dictionary

import com.eztg.all.translator.R
import app.databinding.TextItemBaseBinding
import androidx.databinding.ViewDataBinding
import base.BaseViewHolder
import action.ActionHandler
import adapters.BaseListAdapter

class SuggestWordAdapter : BaseListAdapter() {


    /**
     * Taps on a row call onClickItem with that row's holder; while this is null, taps are ignored.
     */
    var listener: ActionHandler? = null

    override fun getItemLayout(position: Int): Int = R.layout.suggest_word_item

    override fun createViewHolder(position: Int, binding: ViewDataBinding): BaseViewHolder {
        return SuggestWordViewHolder(this, binding as TextItemBaseBinding)
    }
}
