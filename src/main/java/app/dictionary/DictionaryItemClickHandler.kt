/*
 * Row click listener: it reads the String at the holder's current adapter position and passes it
 * to WordActionHandler, type 0 to open the word and any other type to delete it.
 */
package app.dictionary

import android.view.View

class DictionaryItemClickHandler(private val adapter: DictionaryAdapter, private val viewHolder: DictionaryItemViewHolder, private val type: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> WordActionHandler(adapter, 0)(adapter.items[viewHolder.adapterPosition] as String)
            else -> WordActionHandler(adapter, 1)(adapter.items[viewHolder.adapterPosition] as String)
        }
    }
}
