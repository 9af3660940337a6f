package com.valvivia.translateapp.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.eztg.all.translator.R
import app.util2.AppUtils

/**
 * Ring indicator: a full grey track with a blue arc drawn over it.
 */
class CircularMovingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val trackPaint: Paint
    private val progressPaint: Paint

    private var percentStep = 0
    private var lastPercentStep = -1

    private var onPercentStepListener: ((Int) -> Unit)? = null
    private var onCompletedListener: (() -> Unit)? = null

    private var animator: ValueAnimator? = null

    /**
     * This is a sweep angle in degrees, not a percentage: 90 draws a quarter ring. Setting it does
     * not invalidate the view, so callers must redraw.
     */
    var progress: Float = 0f

    init {
        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = AppUtils.getColor(R.color.color_D9E5FF)
            style = Paint.Style.STROKE
            strokeWidth = 20f
        }

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = AppUtils.getColor(R.color.color_407BFF)
            style = Paint.Style.STROKE
            strokeWidth = 20f
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        val centerY = height / 2f
        // The radius depends only on width. A view shorter than two-thirds of its width clips the
        // ring.
        val radius = width / 3f

        canvas.drawCircle(centerX, centerY, radius, trackPaint)

        // A start of -90 degrees puts the arc's start at twelve o'clock, and it sweeps clockwise.
        canvas.drawArc(
            centerX - radius, centerY - radius,
            centerX + radius, centerY + radius,
            -90f,
            progress,
            false,
            progressPaint
        )
    }

    fun setOnCompletedListener(listener: () -> Unit) {
        onCompletedListener = listener
    }

    fun setOnPercentStepListener(listener: (Int) -> Unit) {
        onPercentStepListener = listener
    }

    companion object {
        const val DEFAULT_PROGRESS = 0
    }
}
