/*
 * Keeps a list of non-null items and shows them in data-bound rows. submitItems is the path for
 * new data: it drops nulls, asks for a diff callback against the old list, and then either
 * dispatches DiffUtil updates or refreshes everything. While the list is empty and an empty layout
 * is set, the adapter reports one row of type VIEW_TYPE_EMPTY. That row is inflated from the empty
 * layout and never bound to an item.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import base.BaseViewHolder

/**
 * The app's list adapter: items of any type, one data-bound layout per view type, an optional
 * empty layout shown while there are no items, and DiffUtil updates with payloads.
 *
 * Subclasses name a view type's layout through one of the layout hooks below and the empty layout
 * through one of the empty hooks; each hook falls through to the next, so overriding any one works.
 */
abstract class BaseListAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * submitItems replaces this list instead of changing it in place, so the old list is still
     * whole when it reaches createDiffCallback.
     */
    var items: ArrayList<Any> = ArrayList()

    open fun createDiffCallback(oldList: ArrayList<Any>, newList: ArrayList<Any>): DiffUtil.Callback? = null

    /**
     * getItemViewType returns only 0 for item rows, so this chain is always asked for view type 0.
     * getItemLayout receives that view type despite its parameter name.
     */
    open fun getItemLayoutId(viewType: Int): Int = layoutForViewType(viewType)
    open fun layoutForViewType(viewType: Int): Int = getItemLayout(viewType)
    open fun getItemLayout(position: Int): Int = getLayoutId(position)
    open fun getLayoutId(viewType: Int): Int = getItemLayoutRes(viewType)
    open fun getItemLayoutRes(viewType: Int): Int = getLayoutForViewType(viewType)
    protected open fun getLayoutForViewType(viewType: Int): Int = 0

    /**
     * 0 means there is no empty layout, and then an empty list shows no rows.
     */
    open fun getEmptyLayoutId(): Int = emptyLayoutId()
    open fun emptyLayoutId(): Int = getEmptyLayout()
    open fun getEmptyLayout(): Int = getEmptyLayoutRes()
    open fun getEmptyLayoutRes(): Int = 0

    /**
     * A null holder from these hooks falls back to a bare BaseViewHolder over the inflated
     * binding.
     */
    open fun createViewHolder(viewType: Int, binding: ViewDataBinding): BaseViewHolder? =
        createHolder(viewType, binding)

    open fun createHolder(viewType: Int, binding: ViewDataBinding): BaseViewHolder? = null

    /** Replaces the items, telling the list what changed through createDiffCallback when given. */
    fun submitItems(newItems: List<Any?>?) {
        // A null list becomes empty, and null entries are dropped.
        val newList = ArrayList<Any>(newItems?.filterNotNull() ?: emptyList())
        // Read before items changes, so it describes the old list.
        val wasShowingEmpty = showsEmpty()
        val callback = createDiffCallback(items, newList)
        items = newList
        // A full refresh is used when there is no diff callback, or when the empty row appears or
        // disappears, because the diff does not count that extra row. For example, an empty list
        // with an empty layout that receives 3 items goes through notifyDataSetChanged.
        if (callback == null || wasShowingEmpty || showsEmpty()) {
            notifyDataSetChanged()
        } else {
            DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this)
        }
    }

    private fun showsEmpty() = items.isEmpty() && getEmptyLayoutId() != 0

    /**
     * For example, no items with an empty layout give 1, no items without one give 0, and 4 items
     * give 4.
     */
    override fun getItemCount(): Int = if (showsEmpty()) 1 else items.size

    override fun getItemViewType(position: Int): Int = if (showsEmpty()) VIEW_TYPE_EMPTY else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // VIEW_TYPE_EMPTY is -1, so it cannot clash with the item type 0.
        val layout = if (viewType == VIEW_TYPE_EMPTY) getEmptyLayoutId() else getItemLayoutId(viewType)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)
        val holder = if (viewType == VIEW_TYPE_EMPTY) null else createViewHolder(viewType, binding)
        return holder ?: object : BaseViewHolder(binding) {}
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The empty row has no item, so it is not bound.
        if (!showsEmpty()) holder.bind(items[position])
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads, or on the empty row, this falls back to a full bind. Otherwise the
        // holder gets the item together with the payloads.
        if (payloads.isEmpty() || showsEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bindPayloads(items[position], payloads)
        }
    }

    companion object {
        const val VIEW_TYPE_EMPTY = -1
    }
}
