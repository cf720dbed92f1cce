package com.ralrato.baselib.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Ring whose arc covers progress / 100 of the circle, starting at 12 o'clock and going clockwise.
 * The track uses bgColor; the arc runs from startColor to endColor.
 */
class RingProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var bgColor = Color.parseColor("#F9FAFB")
    private var startColor = Color.parseColor("#EAEDF2")
    private var endColor = Color.parseColor("#9AA0A4")

    private val strokeWidthPx = context.resources.displayMetrics.density * 8
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
    }
    private val ringRect = RectF()

    // 进度 0~100
    private var progress = 0f
    private var animator: ValueAnimator? = null

    fun setColors(bgColor: Int, startColor: Int, endColor: Int) {
        this.bgColor = bgColor
        this.startColor = startColor
        this.endColor = endColor
        updateShader()
        invalidate()
    }

    fun setProgress(value: Float, animated: Boolean = true) {
        val clamped = value.coerceIn(0f, 100f)
        animator?.cancel()
        if (!animated) {
            progress = clamped
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(progress, clamped).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener { progress = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val half = strokeWidthPx / 2
        val side = minOf(w, h).toFloat()
        val left = (w - side) / 2
        val top = (h - side) / 2
        ringRect.set(left + half, top + half, left + side - half, top + side - half)
        updateShader()
    }

    private fun updateShader() {
        if (ringRect.isEmpty) return
        arcPaint.shader = SweepGradient(ringRect.centerX(), ringRect.centerY(), startColor, endColor).apply {
            // SweepGradient starts at 3 o'clock; turn it so the colors start where the arc does.
            setLocalMatrix(Matrix().apply { setRotate(-90f, ringRect.centerX(), ringRect.centerY()) })
        }
    }

    override fun onDraw(canvas: Canvas) {
        trackPaint.color = bgColor
        canvas.drawArc(ringRect, 0f, 360f, false, trackPaint)
        if (progress > 0f) {
            canvas.drawArc(ringRect, -90f, 360f * progress / 100f, false, arcPaint)
        }
    }
}
