package app.ui.history

import androidx.fragment.app.Fragment
import androidx.fragment.app.k0_2
import pager.DeferredRefreshController

class HistoryPagerAdapter(
    fragment: k0_2,
    val listFragment: List<Fragment>
) : DeferredRefreshController(fragment) {
    override fun getItemCount(): Int = listFragment.size
    /**
     * Returns the list's own Fragment instance; position must be below listFragment.size.
     */
    override fun createFragment(position: Int): Fragment = listFragment[position]
}
