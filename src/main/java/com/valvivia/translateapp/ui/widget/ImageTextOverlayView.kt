/*
 * Shows a bitmap fitted to the view, lets the user pan it with one finger and pinch-zoom it, and
 * paints text lines over it, each on a filled polygon. setBitmapAndLines stores the bitmap and
 * lines and resets zoom and pan. onDraw recomputes the fit scale and builds one matrix from fit
 * scale, zoom and pan, so polygons given in bitmap pixels follow the picture. onTouchEvent feeds
 * the scale detector first and pans only while one finger is down and no pinch is in progress;
 * applyScale keeps the picture within its bounds. renderBitmap paints the same overlay at the
 * bitmap's own size, with outlined white text.
 */
package com.valvivia.translateapp.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.camera.ScaleGestureHandler
import kotlin.math.atan2
import kotlin.math.max

class ImageTextOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var image: Bitmap? = null
    /**
     * Offset that centers the zoomed picture, recomputed in each onDraw; pan is added on top of
     * it.
     */
    private var baseX = 0f
    private var baseY = 0f
    /**
     * Pan in screen pixels, applied after scaling and held within plus or minus half the overflow
     * by applyScale.
     */
    private var panX = 0f
    private var panY = 0f
    /**
     * Last touch point; each move pans by the change since this point.
     */
    private var touchX = 0f
    private var touchY = 0f
    private var dragging = false
    private var showText = true
    /**
     * Each entry pairs a line of text with its polygon in bitmap pixels; entries with fewer than
     * four points are skipped when drawing.
     */
    private var textLines: List<Pair<String, List<Point>>> = listOf()

    private val bitmapPaint = Paint()
    /**
     * Its text size is overwritten for each line as it is drawn.
     */
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    val polygonPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    var gestureEnabled: Boolean = true

    /** White text on black boxes when true; the click that flips it sets the paints. */
    var isInverted = false

    /**
     * Scale that fits the whole bitmap in the view, set in onDraw and read by applyScale, so it
     * stays 1 until the first draw.
     */
    private var fitScale = 1f
    /**
     * Zoom on top of fitScale; setBitmapAndLines resets it to 1.
     */
    var scaleFactor = 1f
    private val drawMatrix = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, ScaleGestureHandler(this, 3))

    fun setBitmapAndLines(bitmap: Bitmap, lines: ArrayList<Pair<String, List<Point>>>) {
        this.image = bitmap
        textLines = lines
        scaleFactor = 1f
        panX = 0f
        panY = 0f
        // Layout and redraw are both requested so the new bitmap is fitted and drawn.
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val img = image ?: return

        val viewW = width.toFloat()
        val viewH = height.toFloat()
        val imgW = img.width.toFloat()
        val imgH = img.height.toFloat()

        // The relatively longer side fixes the scale. Example: a 2000×1000 bitmap in a 1000×1000
        // view has ratio 2 against 1, so fitScale is 0.5, giving 1000×500 with baseX 0 and baseY
        // 250 at zoom 1.
        fitScale = if ((imgW / imgH) > (viewW / viewH)) {
            viewW / imgW
        } else {
            viewH / imgH
        }

        baseX = (viewW - imgW * fitScale * scaleFactor) / 2f
        baseY = (viewH - imgH * fitScale * scaleFactor) / 2f

        drawMatrix.reset()
        // Scale first, then translate, so the offsets are in screen pixels and the bitmap and
        // polygons share one transform.
        drawMatrix.postScale(fitScale * scaleFactor, fitScale * scaleFactor)
        drawMatrix.postTranslate(baseX + panX, baseY + panY)

        canvas.save()
        canvas.concat(drawMatrix)
        canvas.drawBitmap(img, 0f, 0f, bitmapPaint)

        if (showText) {
            for ((text, poly) in textLines) {
                if (poly.size >= 4) {
                    val path = Path().apply {
                        moveTo(poly[0].x.toFloat(), poly[0].y.toFloat())
                        for (i in 1 until poly.size) {
                            lineTo(poly[i].x.toFloat(), poly[i].y.toFloat())
                        }
                        close()
                    }
                    canvas.drawPath(path, polygonPaint)

                    // The first edge, point 0 to point 1, sets the text angle. The box height runs
                    // from point 0 to point 3, and the text size is 60 percent of it, so a box 50
                    // pixels high gets size 30.
                    val dx = poly[1].x - poly[0].x
                    val dy = poly[1].y - poly[0].y
                    val angle = Math.toDegrees(atan2(dy.toFloat(), dx.toFloat()).toDouble()).toFloat()

                    val boxH = poly[3].y - poly[0].y
                    textPaint.textSize = boxH * 0.6f

                    // The midpoint of the diagonal from point 0 to point 2 is taken as the box
                    // center.
                    val cx = (poly[0].x + poly[2].x) / 2f
                    val cy = (poly[0].y + poly[2].y) / 2f

                    canvas.save()
                    canvas.translate(cx, cy)
                    canvas.rotate(angle)

                    val fm = textPaint.fontMetrics
                    val h = fm.bottom - fm.top
                    val w = textPaint.measureText(text)

                    // Starting at minus half the width centers the text horizontally; a baseline
                    // at -top minus half the line height puts the line's top at -h/2, centering it
                    // vertically on the box center.
                    canvas.drawText(text, -w / 2, -fm.top - h / 2, textPaint)

                    canvas.restore()
                }
            }
        }
        // Undoes the concat so later drawing on this canvas is unscaled.
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event before the pan logic runs.
        scaleDetector.onTouchEvent(event)

        // A second finger or an active pinch ends the drag, so pinch movement never pans.
        if (event.pointerCount > 1 || scaleDetector.isInProgress) {
            dragging = false
        }
        if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchX = event.x
                    touchY = event.y
                    dragging = true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (dragging) {
                        val dx = event.x - touchX
                        val dy = event.y - touchY
                        panX += dx
                        panY += dy
                        touchX = event.x
                        touchY = event.y
                        // Clamped before the redraw so the pan never shows past the picture's
                        // edges.
                        applyScale()
                        invalidate()
                    } else {
                        // After a pinch, the remaining finger's first move only sets the anchor,
                        // so the picture does not jump by the distance moved during the pinch.
                        touchX = event.x
                        touchY = event.y
                        dragging = true
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    dragging = false
                }
            }
        }
        // Always true, so the view keeps receiving the rest of each gesture.
        return true
    }


    /**
     * Example: with fitScale 0.5, zoom 2 and a bitmap 2000 pixels wide, dispW is 2000 in a view
     * 1000 wide, so panX stays within ±500. When the picture is no larger than the view, the limit
     * is 0 and the picture stays centered.
     */
    fun applyScale() {
        image?.let { img ->
            val viewW = width.toFloat()
            val viewH = height.toFloat()
            val imgW = img.width.toFloat()
            val imgH = img.height.toFloat()
            val fitScale = fitScale

            val dispW = imgW * fitScale * scaleFactor
            val dispH = imgH * fitScale * scaleFactor

            val maxPanX = max(0f, (dispW - viewW) / 2)
            val maxPanY = max(0f, (dispH - viewH) / 2)

            panX = panX.coerceIn(-maxPanX, maxPanX)
            panY = panY.coerceIn(-maxPanY, maxPanY)
        }
    }

    fun setShowText(showText: Boolean) {
        this.showText = showText
        invalidate()
    }

    fun renderBitmap(): Bitmap? {
        // Without a bitmap there is nothing to render.
        val sourceBitmap = image ?: return null
        // A copy, so the outline and white fill below leave the screen's text paint as it was.
        val textPaint = Paint(this.textPaint)
        // The output has the bitmap's own size and no view matrix, so polygon points land on the
        // same pixels as in the source.
        val outputBitmap = Bitmap.createBitmap(sourceBitmap.width, sourceBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)

        canvas.drawBitmap(sourceBitmap, 0f, 0f, bitmapPaint)

        // showText also governs the export, so with text hidden the result is the plain picture.
        if (showText) {
            for ((text, poly) in textLines) {
                if (poly.size >= 4) {
                    val path = Path().apply {
                        moveTo(poly[0].x.toFloat(), poly[0].y.toFloat())
                        for (i in 1 until poly.size) {
                            lineTo(poly[i].x.toFloat(), poly[i].y.toFloat())
                        }
                        close()
                    }
                    // Uses the on-screen polygon paint, so the boxes get the same fill as on
                    // screen.
                    canvas.drawPath(path, polygonPaint)

                    val dx = poly[1].x - poly[0].x
                    val dy = poly[1].y - poly[0].y
                    val angle = Math.toDegrees(atan2(dy.toFloat(), dx.toFloat()).toDouble()).toFloat()
                    val boxH = poly[3].y - poly[0].y
                    textPaint.textSize = boxH * 0.6f

                    val cx = (poly[0].x + poly[2].x) / 2f
                    val cy = (poly[0].y + poly[2].y) / 2f

                    canvas.save()
                    canvas.translate(cx, cy)
                    canvas.rotate(angle)

                    val fm = textPaint.fontMetrics
                    val textHeight = fm.bottom - fm.top
                    val textWidth = textPaint.measureText(text)

                    // Black outline first, then the white fill on top
                    textPaint.style = Paint.Style.STROKE
                    textPaint.color = Color.BLACK
                    // A stroke width of 4 outlines each glyph; the fill drawn next at the same
                    // point covers the stroke's inner half.
                    textPaint.strokeWidth = 4f
                    // textHeight / -2 is minus half the line height, the same vertical centering
                    // as in onDraw.
                    canvas.drawText(text, -textWidth / 2, -fm.top + textHeight / -2, textPaint)

                    textPaint.style = Paint.Style.FILL
                    textPaint.color = Color.WHITE
                    canvas.drawText(text, -textWidth / 2, -fm.top + textHeight / -2, textPaint)

                    canvas.restore()
                }
            }
        }
        // The caller receives a new bitmap; the shown image itself is not drawn on.
        return outputBitmap
    }


}
