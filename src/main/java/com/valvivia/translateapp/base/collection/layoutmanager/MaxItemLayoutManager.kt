/*
 * Sizes a vertical RecyclerView to the outer box of its first maxItemCount laid-out children,
 * counting decorations and margins; a maxItemCount of 0 keeps LinearLayoutManager's normal
 * measuring. setMeasuredDimension fills a reused scratch Rect with that box and copies it into
 * childrenBounds before the superclass applies the width and height specs.
 */
package com.valvivia.translateapp.base.collection.layoutmanager

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 纵向的 LinearLayoutManager，测量时只根据前 maxItemCount 个条目的边界计算 RecycleView 的尺寸，
 * maxItemCount 为 0 时使用默认的测量逻辑
 */
class MaxItemLayoutManager(context: Context, @JvmField val maxItemCount: Int) :
    LinearLayoutManager(context, VERTICAL, false) {

    /**
     * Scratch rectangle reused on each measure pass rather than allocated per call.
     */
    @JvmField
    val tempRect = Rect()

    // 用前 maxItemCount 个子 View（含装饰与边距）的外接矩形作为 childrenBounds
    override fun setMeasuredDimension(
        childrenBounds: Rect,
        widthSpec: Int,
        heightSpec: Int
    ) {
        if (maxItemCount == 0) {
            super.setMeasuredDimension(childrenBounds, widthSpec, heightSpec)
            return
        }
        // Never visits more than maxItemCount children, and fewer when childCount is smaller.
        val count = Math.min(maxItemCount, childCount)
        // Start values are inverted so the first visited child's edges replace all four.
        var minLeft = Int.MAX_VALUE
        var minTop = Int.MAX_VALUE
        var maxRight = Int.MIN_VALUE
        var maxBottom = Int.MIN_VALUE
        val temp = tempRect
        for (i in 0 until count) {
            val child = getChildAt(i) ?: break
            getDecoratedBoundsWithMargins(child, temp)
            val left = temp.left
            if (left < minLeft)
                minLeft = left
            val right = temp.right
            if (right > maxRight)
                maxRight = right
            val top = temp.top
            if (top < minTop)
                minTop = top

            val bottom = temp.bottom
            if (bottom > maxBottom)
                maxBottom = bottom
        }
        // Example: rows spanning 0–48 and 48–96 vertically give a box of height 96.
        temp.set(minLeft, minTop, maxRight, maxBottom)
        childrenBounds.set(temp)
        super.setMeasuredDimension(childrenBounds, widthSpec, heightSpec)
    }
}
