/*
 * Shows a picture loaded from a file path and draws object-detection boxes over it, each with a
 * colored outline and a filled label band above it. setImagePathAndBoxes stores the decoded bitmap
 * and the box list, then asks for a redraw. dispatchDraw maps the image view's drawable through
 * its image matrix and places each box by fractions of the shown image. Boxes and labels are
 * painted over the child image view, so they follow however it fits the picture.
 */
package com.valvivia.translateapp.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.eztg.all.translator.R
import com.valvivia.translateapp.data.model.LabelImage
import com.valvivia.translateapp.domain.models.ImagePreviewDetectInfo
import utils.CoroutineDelayUtils
import java.io.File

class BoundingBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The layout's ivContent, which shows the picture. */
    private val ivContent: ImageView
    private var bitmap: Bitmap? = null
    /**
     * Detection results drawn over the picture; each box's center, width and height are read as
     * fractions of the shown image, and setImagePathAndBoxes replaces the list whole.
     */
    private var boxes = listOf<LabelImage>()
    /**
     * Box i takes colors[i % colors.size], so with seven entries the eighth box reuses the first
     * color.
     */
    private val colors = listOf(
        Color.parseColor("#FFAE00"),
        Color.parseColor("#FF007B"),
        Color.parseColor("#0DCA29"),
        Color.parseColor("#0048FF"),
        Color.parseColor("#D20505"),
        Color.parseColor("#272727"),
        Color.parseColor("#F200FF")
    )

    init {
        // Inflated without attaching and then added, so the layout's root becomes a child of this
        // frame; if ivContent is absent from it, construction throws.
        val view = LayoutInflater.from(context).inflate(R.layout.bounding_box_view, this, false)
        addView(view)
        ivContent = view.findViewById<ImageView>(R.id.ivContent)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ivContent)
            )
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw first, so boxes and labels land on top of the picture.
        super.dispatchDraw(canvas)

        val ivBg: ImageView = ivContent
        // With no picture set, nothing is overlaid.
        val drawable = ivBg.drawable ?: return

        val matrix = ivBg.imageMatrix
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()

        val imageRect = RectF(0f, 0f, drawableWidth, drawableHeight)
        val mappedImageRect = RectF()
        // The image matrix maps the drawable's full intrinsic rectangle to where it is shown in
        // the image view, so boxes follow its scaling and offset.
        matrix.mapRect(mappedImageRect, imageRect)

        // Example: a shown image with left 100 and width 800, and a box with xCenter 0.5 and width
        // 0.25, gives centerX 500 and boxWidth 200, so xMin is 400 and xMax is 600; a box with no
        // boxInfo collapses to a point at the shown image's top-left corner.
        boxes.forEachIndexed { i, boxInfo ->
            val centerX = mappedImageRect.left + (boxInfo.boxInfo?.xCenter?.times(mappedImageRect.width()) ?: 0.0)
            val centerY = mappedImageRect.top + (boxInfo.boxInfo?.yCenter?.times(mappedImageRect.height()) ?: 0.0)
            val boxWidth = boxInfo.boxInfo?.width?.times(mappedImageRect.width()) ?: 0.0
            val boxHeight = boxInfo.boxInfo?.height?.times(mappedImageRect.height()) ?: 0.0

            val xMin = centerX - boxWidth / 2
            val yMin = centerY - boxHeight / 2
            val xMax = centerX + boxWidth / 2
            val yMax = centerY + boxHeight / 2

            val color = colors[i % colors.size]
            val paint = Paint().apply {
                this.color = color
                style = Paint.Style.STROKE
                strokeWidth = 5f
                isAntiAlias = true
            }

            val fillPaint = Paint().apply {
                this.color = color
                style = Paint.Style.FILL
                isAntiAlias = true
            }

            val textPaint = Paint().apply {
                textSize = 30f
                isFakeBoldText = true
                isAntiAlias = true
                textAlign = Paint.Align.CENTER
            }

            canvas.drawRect(xMin.toFloat(), yMin.toFloat(), xMax.toFloat(), yMax.toFloat(), paint)

            // Shorten the label until it fits the box width, then end it with an ellipsis
            val maxTextWidth = (xMax - xMin) - (10f * 2)
            var limitText = boxInfo.label ?: ""
            // Characters come off the end one at a time until the text fits the box width less 10
            // on each side; an empty label, or a box 20 wide or less, ends as an empty string.
            while (textPaint.measureText(limitText) > maxTextWidth && limitText.isNotEmpty()) {
                limitText = limitText.dropLast(1)
            }
            // Only trimmed labels longer than two characters get the ellipsis, which replaces
            // their last two characters: "Pers" becomes "Pe…", while a label trimmed to "Pe" is
            // left without one.
            if (limitText != boxInfo.label && limitText.length > 2) {
                limitText = limitText.dropLast(2) + "\u2026"
            }

            val textBounds = Rect()
            textPaint.getTextBounds(limitText, 0, limitText.length, textBounds)

            val textTotalHeight = textBounds.height()
            var padding = 10f
            // The band sits directly above the box. Its height is the text's bound height plus
            // padding 10 above and below, and it reaches past each side by the _1sdp dimension,
            // read from the application context held by CoroutineDelayUtils; a null context
            // throws.
            val textBgRect = RectF(
                xMin.toFloat() - ((CoroutineDelayUtils.appContext
                    ?: throw RuntimeException("Application context mustn't null"))
                    .resources?.getDimension(R.dimen._1sdp) ?: -1f),
                yMin.toFloat() - (textTotalHeight + padding * 2),
                xMax.toFloat() + ((CoroutineDelayUtils.appContext
                    ?: throw RuntimeException("Application context mustn't null"))
                    .resources?.getDimension(R.dimen._1sdp) ?: -1f),
                yMin.toFloat()
            )

            canvas.drawRect(textBgRect, fillPaint)

            // Set only after the band is drawn; measuring the text above does not depend on its
            // color.
            textPaint.color = Color.WHITE

            // CENTER alignment centers the text horizontally; the baseline is the band's center
            // plus half the text height, lifted by 4.
            canvas.drawText(
                limitText,
                textBgRect.centerX(),
                textBgRect.centerY() + textTotalHeight / 2 - 4f,
                textPaint
            )
        }

    }

    fun setImagePathAndBoxes(imagePreviewDetectInfo: ImagePreviewDetectInfo) {
        // The path is decoded into a bitmap; a missing label list clears the boxes.
        bitmap = BitmapFactory.decodeFile(imagePreviewDetectInfo.imageUrl?.let { File(it).absolutePath })

        boxes = imagePreviewDetectInfo.valueObjectDetect?.labelImage ?: emptyList()

        ivContent.setImageBitmap(bitmap)
        ivContent.invalidate()
        // Redrawing this frame reruns dispatchDraw with the new boxes.
        invalidate()
    }

}
