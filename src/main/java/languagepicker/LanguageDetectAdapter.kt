/*
 * A list adapter for the language picker that uses one item layout for every view type and a
 * separate layout when empty. It diffs with LanguageDiffCallback and wraps each binding in
 * LanguageInfoViewHolder.
 */
package languagepicker

import androidx.recyclerview.widget.DiffUtil
import androidx.databinding.ViewDataBinding
import com.eztg.all.translator.R
import app.databinding.LanguageItemBaseBinding
import adapters.BaseListAdapter
import base.BaseViewHolder

class LanguageDetectAdapter: BaseListAdapter() {
    /**
     * The owning dialog sets this listener, and each holder calls it with itself from a root
     * click.
     */
    var itemClickListener: ((BaseViewHolder) -> Unit?)? = null
    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.language_detect_item
    }

    override fun getEmptyLayoutRes(): Int {
        return R.layout.bottom_language_detect_empty
    }

    override fun createDiffCallback(oldList: ArrayList<Any>, newList: ArrayList<Any>): DiffUtil.Callback {
        return LanguageDiffCallback(oldList, newList)
    }

    override fun createViewHolder(viewType: Int, binding: ViewDataBinding): BaseViewHolder {
        return LanguageInfoViewHolder(this, binding as LanguageItemBaseBinding)
    }

    companion object {
        /**
         * Marks a selection-only change; the diff callback emits it and the holder checks for it.
         */
        const val LANGUAGE_SELECTED_PAYLOAD_KEY = "SELECTED_PAYLOAD_KEY"
    }
}
