package com.valvivia.translateapp.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.ui.anim.AnimationEndListener
import com.eztg.all.translator.R
import app.util2.AppUtils

/**
 * Ring indicator: a full grey track with a blue arc drawn over it. While the view is attached,
 * the arc sweeps round from twelve o'clock, one turn per [TURN_MS], again and again; each new
 * percent of a turn goes to the percent-step listener, and the completed listener runs when the
 * sweep stops (the view is detached).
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

    /** Run by AnimationEndListener when the sweep ends. */
    @JvmField
    var onAnimationFinished: (() -> Unit)? = { onCompletedListener?.invoke() }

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

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = TURN_MS
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                percentStep = (progress / 360f * 100f).toInt()
                if (percentStep != lastPercentStep) {
                    lastPercentStep = percentStep
                    onPercentStepListener?.invoke(percentStep)
                }
                invalidate()
            }
            addListener(AnimationEndListener(this@CircularMovingView))
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    fun setOnCompletedListener(listener: () -> Unit) {
        onCompletedListener = listener
    }

    fun setOnPercentStepListener(listener: (Int) -> Unit) {
        onPercentStepListener = listener
    }

    companion object {
        const val DEFAULT_PROGRESS = 0
        const val TURN_MS = 1200L
    }
}
