/*
 * Feeds a ViewPager2 with a fixed list of fragments, one page per list entry, in list order.
 */
package app.ui.history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HistoryPagerAdapter(
    fragment: FragmentActivity,
    val listFragment: List<Fragment>
) : FragmentStateAdapter(fragment) {
    /**
     * An empty list gives zero pages.
     */
    override fun getItemCount(): Int = listFragment.size
    /**
     * Returns the stored instance, so position must be in 0 until listFragment.size.
     */
    override fun createFragment(position: Int): Fragment = listFragment[position]
}
