/*
 * Handles a click on a list row or an indicator dot: for kind 0 it marks the row selected and
 * reports the row and its language to the adapter's listener, otherwise it moves the indicator's
 * pager to the clicked dot's page.
 */
package language

import android.view.View
import com.valvivia.translateapp.domain.models.Languages
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Kind 0 expects target to be a LanguageListAdapter; any other kind expects a DotsIndicator.
 */
internal class MultiClickListener(private val position: Int, private  val kind: Int, private val target: Any?) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val languageListAdapter = target as LanguageListAdapter
                languageListAdapter.selectedPosition = position
                languageListAdapter.listener.onItemSelected(
                    position,
                    languageListAdapter.languages[position] as Languages
                )
            }
            else -> {
                val dotsIndicator = target as DotsIndicator
                if (dotsIndicator.dotsClickable) {
                    val pager = dotsIndicator.pager
                    // A null pager counts as 0 pages; with 3 pages, positions 0 to 2 switch the
                    // page and position 3 is ignored.
                    val count: Int = if (pager != null) pager.count else 0
                    if (position < count) {
                        dotsIndicator.pager!!.setCurrentItem(position)
                    }
                }
            }
        }
    }
}
