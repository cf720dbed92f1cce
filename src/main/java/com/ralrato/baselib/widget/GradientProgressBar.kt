/*
 * Draws a horizontal rounded bar: a rounded background in a fixed color, plus a rounded fill whose
 * width is proportional to a progress value from 0 to 100. The fill is painted with a
 * left-to-right gradient shader. onSizeChanged sizes the background rectangle and rebuilds that
 * shader. onDraw reads the current progress on every frame. setProgress clamps the target and then
 * either assigns it at once or runs a 300 ms decelerating animator that updates progress and
 * invalidates on each tick.
 */
package com.ralrato.baselib.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

class GradientProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val bgColor   = Color.parseColor("#0D000000")
    private val startColor = Color.parseColor("#FFE500")   // #FFE500
    private val endColor   = Color.parseColor("#FFA875")   // #FFA875

    private val bgPaint       = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bgColor;  style = Paint.Style.FILL }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    // 复用 RectF，避免每帧 new 对象（GC 压力）
    private val bgRect       = RectF()
    private val progressRect = RectF()

    /**
     * Computed once at construction from the display density, so 8 dp on a density-2 screen gives
     * 16f.
     */
    private val cornerRadiusPx = dp(8)

    // 进度 0~100
    private var progress: Float = 0f

    // 目标进度
    private var targetProgress: Float = 0f

    private var animator: ValueAnimator? = null

    private var progressGradient: LinearGradient? = null
    /**
     * Both start at 0, so the first non-zero size always passes the size check and builds the
     * shader.
     */
    private var lastWidth  = 0
    private var lastHeight = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // 仅宽高有效变化时才重建 Shader，避免每帧 new 对象
        if (w == lastWidth && h == lastHeight) return
        lastWidth = w
        lastHeight = h

        bgRect.set(0f, 0f, w.toFloat(), h.toFloat())

        // The gradient spans the whole view width rather than the fill width, so a partial fill
        // shows only the start part of it; on a 400px view at 50% the fill ends at x=200, halfway
        // through the blend.
        progressGradient = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            startColor, endColor,
            Shader.TileMode.CLAMP
        )
        progressPaint.shader = progressGradient
    }

    override fun onDraw(canvas: Canvas) {
        // 背景
        canvas.drawRoundRect(bgRect, cornerRadiusPx, cornerRadiusPx, bgPaint)

        // 进度填充
        val progWidth = width * (progress / 100f)
        // With width 400 and progress 25 this gives 100px; the fill always uses the full view
        // height.
        progressRect.set(0f, 0f, progWidth, height.toFloat())
        canvas.drawRoundRect(progressRect, cornerRadiusPx, cornerRadiusPx, progressPaint)
    }

    /** 设置进度，值域 0~100，带动画 */
    fun setProgress(value: Float, animated: Boolean = true) {
        val clamped = value.coerceIn(0f, 100f)
        // A repeated call with the same clamped value returns here, so an animation already
        // heading there keeps running.
        if (targetProgress == clamped) return
        targetProgress = clamped
        // Cancelling first keeps two animators from writing progress; the new one starts from the
        // current in-between value, so a retarget mid-animation continues from where the bar is.
        animator?.cancel()
        if (!animated) {
            progress = clamped
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(progress, clamped).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            // ofFloat makes animatedValue a Float, and each tick redraws with the new width.
            addUpdateListener { progress = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    private fun dp(value: Int) = context.resources.displayMetrics.density * value
}
