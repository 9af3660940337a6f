/*
 * Builds styled text piece by piece: each append records where its text begins, so a following
 * applySpan styles only that latest piece.
 */
package app.clicks

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.ImageSpan

class SpannableBuilder(
    initialValue: String? = null,
) {
    val builder = if (initialValue != null) {
        SpannableStringBuilder(initialValue)
    } else {
        SpannableStringBuilder("")
    }

    var spanStart: Int = 0

    fun append(value: String?): SpannableBuilder {
        // A null value appends nothing, which leaves an empty range for the next applySpan.
        spanStart = builder.length
        builder.append(value ?: "")
        return this
    }

    fun applySpan(style: CharacterStyle): SpannableBuilder {
        val end = builder.length
        // Covers spanStart up to the current end, so repeated calls stack styles on the same
        // piece.
        builder.setSpan(style, spanStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun appendImage(drawable: Drawable?) {
        spanStart = builder.length

        val imageSpan = drawable?.let { drawable ->
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            ImageSpan(drawable)
        }

        // A single space stands in for the image
        builder.append(" ")
        builder.setSpan(imageSpan, spanStart, spanStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
