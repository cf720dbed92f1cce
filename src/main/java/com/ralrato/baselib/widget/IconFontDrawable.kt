/*
 * Paints a single text string in the icon typeface, centered in its bounds. sizePx and colorRes
 * set the paint and return this so calls can be chained. A tint list overrides the paint color on
 * each state change, and alpha and the color filter are passed straight to the paint.
 */
package com.ralrato.baselib.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

/**
 * Draws one icon-font glyph, centered, at sizePx. The color follows the tint (including state
 * lists) when one is set, otherwise colorRes or black.
 */
class IconFontDrawable(context: Context, private val text: String) : Drawable() {

    /**
     * Kept for colorRes lookups after construction; the application context outlives any activity
     * that was passed in.
     */
    private val appContext = context.applicationContext
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = IconFontTextView.getIconTypeface(context)
        textAlign = Paint.Align.CENTER
        color = Color.BLACK
    }
    /**
     * 0 means no fixed size, so draw uses the height of the bounds and the intrinsic sizes report
     * -1.
     */
    private var size = 0
    private var tint: ColorStateList? = null

    fun sizePx(px: Int): IconFontDrawable {
        size = px
        paint.textSize = px.toFloat()
        invalidateSelf()
        return this
    }

    fun colorRes(colorRes: Int): IconFontDrawable {
        paint.color = ContextCompat.getColor(appContext, colorRes)
        invalidateSelf()
        return this
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // When no size is set, the text follows the bounds, e.g. bounds 48px tall give 48px text.
        if (size <= 0) paint.textSize = b.height().toFloat()
        val fm = paint.fontMetrics
        // Ascent is negative and descent positive, so this puts the glyph's vertical middle on the
        // center of the bounds. For example, center 50, ascent -40 and descent 10 give a baseline
        // of 65.
        val baseline = b.exactCenterY() - (fm.ascent + fm.descent) / 2
        canvas.drawText(text, b.exactCenterX(), baseline, paint)
    }

    /**
     * -1 means there is no intrinsic size, so the drawable fills whatever bounds it is given.
     */
    override fun getIntrinsicWidth(): Int = if (size > 0) size else -1

    override fun getIntrinsicHeight(): Int = if (size > 0) size else -1

    override fun setTintList(tint: ColorStateList?) {
        this.tint = tint
        // Applies the tint for the current state right away instead of waiting for the next state
        // change.
        applyTint(state)
    }

    override fun isStateful(): Boolean = tint?.isStateful == true

    override fun onStateChange(state: IntArray): Boolean = applyTint(state)

    private fun applyTint(state: IntArray): Boolean {
        // With no tint, this returns false and the color from colorRes or black stays in effect.
        val color = tint?.getColorForState(state, tint!!.defaultColor) ?: return false
        // Returning false for an unchanged color signals that no redraw is needed.
        if (color == paint.color) return false
        paint.color = color
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
