/*
 * Both list sizes come straight from the lists given at construction, and DiffUtil reads them
 * before it compares any items.
 */
package base

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil over two item lists of a BaseListAdapter; subclasses say which items and contents match.
 */
abstract class BaseDiffCallback(val oldList: List<Any?>, val newList: List<Any?>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size
}
