/*
 * Draws a rounded rectangle filled with a vertical three-stop gradient whose lighter middle band
 * sweeps repeatedly from top to bottom, with a 1 dp border on top. An infinite 3-second linear
 * animator runs only while the view is attached. On each tick it stores the fraction in midOffset,
 * rebuilds the shader through updateGradient and invalidates. onSizeChanged sets the draw
 * rectangle and builds a shader for the new size.
 */
package com.ralrato.baselib.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.graphics.toColorInt

/**
 * 呼吸灯灰色R8的渐变动画View
 */
class LightGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val cornerRadius: Float
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint: Paint
    private var midOffset = 0f
    private var gradient: LinearGradient? = null
    private val drawRect = RectF()
    /**
     * Created in init but not started there; the attach and detach callbacks start and cancel it.
     */
    private val animator: ValueAnimator

    init {
        cornerRadius = dpToPx(8, context)
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = "#ECEDEF".toColorInt()
            strokeWidth = dpToPx(1, context)
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000L
            // Combined with INFINITE, each cycle jumps back to 0, so the band re-enters from the
            // top instead of bouncing back.
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                midOffset = it.animatedFraction
                updateGradient()
                invalidate()
            }
        }
    }

    private fun updateGradient() {
        val w = width
        val h = height.toFloat()

        // 0 → -height, 1 → height，实现由上向下的白色中线穿越效果
        val startY = -h + 2f * h * midOffset
        // The gradient spans one view height, with its peak at startY + h/2; with h=100 the peak
        // runs from y=-50 at fraction 0 to y=150 at fraction 1, and CLAMP keeps the edge color
        // outside the span.
        val endY = startY + h

        // Stops 0, 0.5 and 1 put the lighter color at the center of the band.
        gradient = LinearGradient(
            0f, startY, 0f, endY,
            intArrayOf(
                "#EEF0F3".toColorInt(),
                "#FFFFFF".toColorInt(),
                "#EEF0F3".toColorInt()
            ),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )

        paint.shader = gradient
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint)
        // The border is drawn after the fill on the same rectangle; the stroke is centered on the
        // edge, so half of it lies outside the rectangle.
        canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, borderPaint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After cancel, midOffset keeps its last value until the next start() begins again from 0.
        animator.cancel()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The width and height already hold the new size here, so updateGradient builds the shader
        // for it.
        updateGradient()
        drawRect.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    private fun dpToPx(dp: Int, context: Context): Float {
        return dp * context.resources.displayMetrics.density
    }
}
