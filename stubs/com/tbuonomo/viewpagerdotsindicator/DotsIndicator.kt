// Stand-in for the dotsindicator library's DotsIndicator (not served): one dot per page of an attached ViewPager.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Pager {
        val count: Int
        fun setCurrentItem(item: Int)
    }

    var dotsClickable: Boolean = true
    var pager: Pager? = null

    fun attachTo(viewPager: ViewPager) {
        pager = object : Pager {
            override val count: Int get() = viewPager.adapter?.count ?: 0
            override fun setCurrentItem(item: Int) = viewPager.setCurrentItem(item)
        }
        refresh(viewPager.currentItem)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = refresh(position)
        })
    }

    private fun refresh(selected: Int) {
        removeAllViews()
        // Fixed 8 dp dots and colours, attributes ignored; the library sizes and colours dots from
        // its attributes and widens the selected one.
        val size = (8 * resources.displayMetrics.density).toInt()
        for (i in 0 until (pager?.count ?: 0)) {
            addView(View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(if (i == selected) 0xFF407BFF.toInt() else 0xFFB9B9B9.toInt())
                }
                setOnClickListener { if (dotsClickable) pager?.setCurrentItem(i) }
            }, LayoutParams(size, size).apply { marginEnd = size / 2 })
        }
    }
}
