/*
 * The payload entry points form a chain, and each level hands on to the next unless a subclass
 * overrides it. The default bind(item) does nothing, so a row that overrides no level stays blank.
 */
package base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a BaseListAdapter, built on the row layout's binding. bind draws a whole item; the
 * payload forms redraw only what a DiffUtil payload names and, unless overridden, fall back to bind.
 */
abstract class BaseViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    open fun bind(item: Any) {}

    open fun bind(item: Any, payloads: List<Any>) {
        bind(item)
    }

    open fun bindWithPayloads(item: Any, payloads: List<Any>) {
        bind(item, payloads)
    }

    open fun bindPayloads(data: Any, payloads: List<*>) {
        // Null payloads are dropped here, so every later level gets a List<Any> it can read
        // without null checks.
        bindWithPayloads(data, payloads.filterNotNull())
    }
}
