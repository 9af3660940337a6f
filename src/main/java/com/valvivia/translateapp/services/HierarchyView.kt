/*
 * setItems supplies the bounds and a texts list of the same length, and setText fills one slot as
 * each translation arrives. Every change triggers a redraw, and onDraw pairs the two lists by
 * index.
 */
package com.valvivia.translateapp.services

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/** Draws each text of another app's screen over the place (screen bounds) where that app showed it. */
class HierarchyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val bounds: MutableList<Rect> = ArrayList()
    /**
     * This list has the same length as bounds; a null entry draws an empty box.
     */
    val texts: MutableList<String?> = ArrayList()

    private val boxPaint = Paint().apply { color = Color.WHITE }
    private val borderPaint = Paint().apply {
        color = Color.parseColor("#1E6FE8")
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#222222") }

    fun setItems(bounds: List<Rect>, texts: List<String?>) {
        this.bounds.clear()
        this.bounds.addAll(bounds)
        this.texts.clear()
        this.texts.addAll(texts)
        invalidate()
    }

    fun setText(index: Int, text: String?) {
        // index must lie within texts, or the list throws IndexOutOfBoundsException.
        texts[index] = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val location = IntArray(2)
        getLocationOnScreen(location)
        for (i in bounds.indices) {
            // A copy is offset, so the stored screen bounds stay unchanged for the next draw.
            val box = Rect(bounds[i])
            // Screen bounds are shifted into view coordinates. Example: with the view at screen
            // (0, 50), a text at (10, 200) is drawn at (10, 150).
            box.offset(-location[0], -location[1])
            canvas.drawRect(box, boxPaint)
            canvas.drawRect(box, borderPaint)
            val text = texts[i] ?: continue
            // The text size is 70% of the box height, clamped to 12–48 px. A 40 px box gives 28, a
            // 10 px box gives 12, and a 100 px box gives 48.
            textPaint.textSize = (box.height() * 0.7f).coerceIn(12f, 48f)
            canvas.save()
            // Clipping stops long translations from spilling into neighbouring boxes, and save and
            // restore undo the clip before the next box.
            canvas.clipRect(box)
            // Subtracting half of ascent plus descent centres the glyphs vertically on the middle
            // of the box.
            canvas.drawText(text, box.left + 4f, box.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
            canvas.restore()
        }
    }
}
