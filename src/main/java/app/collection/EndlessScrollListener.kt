/*
 * Fires onReachedEnd when a forward scroll shows the last adapter item completely, for linear,
 * grid and staggered layout managers. onScrolled takes the scroll delta along the configured
 * orientation, refreshes the cached item count, finds the last completely visible position and
 * compares it with the count minus one. The endReached flag and the cached count work together, so
 * after a trigger nothing more happens until the item count changes.
 */
package app.collection

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessScrollListener(
    val layoutManager: RecyclerView.LayoutManager?,
    val layoutType: LayoutType
) : RecyclerView.OnScrollListener() {
    /**
     * Item count seen on the previous scroll; a different count clears endReached and re-arms the
     * trigger.
     */
    private var totalItemCount: Int = 0

    private var endReached = false

    /**
     * Layout types not matched below leave this at its previous value.
     */
    private var scrollAmount: Int = 0

    var lastVisiblePosition: Int = 0

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // only the scroll along the list's orientation counts
        when (layoutType) {
            LayoutType.LINEARLAYOUT_VERTICAL,
            LayoutType.GRIDLAYOUT_VERTICAL,
            LayoutType.STAGGERED_VERTICAL -> scrollAmount = dy
            LayoutType.LINEARLAYOUT_HORIZONTAL,
            LayoutType.GRIDLAYOUT_HORIZONTAL -> scrollAmount = dx
            else -> {}
        }
        // endReached is reset once the item count changes, so onReachedEnd fires at most once
        // per loaded page.
        val currentItemCount = layoutManager?.itemCount ?: 0
        if (endReached && currentItemCount == totalItemCount) {
            return
        }
        endReached = false
        totalItemCount = currentItemCount
        // Only forward scrolls (positive delta) look up the position or trigger; zero or backward
        // scrolls do nothing.
        if (scrollAmount > 0) {
            when (layoutManager) {
                is GridLayoutManager -> lastVisiblePosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                is LinearLayoutManager -> lastVisiblePosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                is StaggeredGridLayoutManager -> {
                    val spanCount: Int = layoutManager.spanCount
                    // Per span, the last completely visible position (the reverse layout is
                    // handled by the manager).
                    val lastElementCount = layoutManager.findLastCompletelyVisibleItemPositions(IntArray(spanCount))
                    // Takes the largest position across spans, e.g. spans reporting [8, 9] give 9.
                    var max: Int = lastElementCount[0]
                    for (i in 0 until spanCount) {
                        if (lastElementCount[i] > max) {
                            max = lastElementCount[i]
                        }
                    }
                    lastVisiblePosition = max
                }
            }

            // With 20 items, a last visible position of 19 triggers; an empty list (count 0) never
            // does.
            if (!endReached && totalItemCount > 0 && lastVisiblePosition == totalItemCount - 1) {
                endReached = true
                onReachedEnd()
            }
        }
    }

    open fun onReachedEnd() {}
}
