/*
 * setBaseAdapter must run before submitItems, because until then collectionAdapter is null and
 * submitted items are dropped. spanCount is read only when applyLayout builds a grid or staggered
 * manager, so set it before setupLayout; changing it later does not resize a manager that already
 * exists.
 */
package com.valvivia.translateapp.base.collection

import adapters.BaseListAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.collection.CollectionSpanSizeLookup
import app.collection.LayoutType

/**
 * The app's list view: a RecyclerView that holds one BaseListAdapter, takes its items through
 * submitItems, and picks its layout manager from a LayoutType.
 */
class CollectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * This is kept apart from RecyclerView.adapter, so submitItems can reach BaseListAdapter's own
     * method without a cast.
     */
    @JvmField
    var collectionAdapter: BaseListAdapter? = null

    /** Columns of the grid layouts; CollectionSpanSizeLookup divides it per view type. */
    @JvmField
    var spanCount: Int = 1

    fun setBaseAdapter(adapter: BaseListAdapter) {
        collectionAdapter = adapter
        // Both fields point to one adapter. Setting only adapter would leave submitItems with
        // nothing to call.
        this.adapter = adapter
    }

    fun setupLayout(layoutType: LayoutType = LayoutType.LINEARLAYOUT_VERTICAL) {
        applyLayout(this, layoutType)
    }

    fun submitItems(items: List<Any?>?) {
        collectionAdapter?.submitItems(items)
    }

    /**
     * This is an alias of submitItems with the same null handling.
     */
    fun submitList(items: List<Any?>?) = submitItems(items)

    fun scrollToItem(position: Int) {
        // Negative positions, such as -1, are ignored instead of being passed on.
        if (position >= 0) scrollToPosition(position)
    }

    companion object {
        @JvmStatic
        fun applyLayout(view: CollectionView, layoutType: LayoutType) {
            view.layoutManager = when (layoutType) {
                LayoutType.LINEARLAYOUT_VERTICAL ->
                    LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
                LayoutType.LINEARLAYOUT_HORIZONTAL ->
                    LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
                // Both grid orientations share one branch, and only the orientation argument
                // differs. Each manager gets a new CollectionSpanSizeLookup bound to this view.
                LayoutType.GRIDLAYOUT_VERTICAL, LayoutType.GRIDLAYOUT_HORIZONTAL ->
                    GridLayoutManager(
                        view.context, view.spanCount,
                        if (layoutType == LayoutType.GRIDLAYOUT_VERTICAL) GridLayoutManager.VERTICAL else GridLayoutManager.HORIZONTAL,
                        false
                    ).apply { spanSizeLookup = CollectionSpanSizeLookup(view) }
                // No span size lookup is set for the staggered layout.
                LayoutType.STAGGERED_VERTICAL ->
                    StaggeredGridLayoutManager(view.spanCount, StaggeredGridLayoutManager.VERTICAL)
            }
        }

        /**
         * This is the same as setupLayout() with its default, and Java can call it as a static
         * method.
         */
        @JvmStatic
        fun applyLinearLayout(view: CollectionView) {
            applyLayout(view, LayoutType.LINEARLAYOUT_VERTICAL)
        }
    }
}
