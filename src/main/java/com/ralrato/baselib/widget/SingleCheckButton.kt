package com.ralrato.baselib.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

/**
 * One option of a single-choice group. State 0 = not selectable, 1 = unselected, 2 = selected;
 * position is the option's index in its source list.
 */
class SingleCheckButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var position = 0

    var state = 1
        private set

    private val density = context.resources.displayMetrics.density

    init {
        gravity = Gravity.CENTER
        textSize = 14f
        val h = (16 * density).toInt()
        val v = (8 * density).toInt()
        setPadding(h, v, h, v)
        setState(1)
    }

    fun setState(state: Int) {
        this.state = state
        isEnabled = state != 0
        isSelected = state == 2
        val (textColor, fillColor, strokeColor) = when (state) {
            0 -> Triple(Color.parseColor("#C2C2C2"), Color.parseColor("#F5F5F5"), Color.parseColor("#F5F5F5"))
            2 -> Triple(Color.parseColor("#1F1F1F"), Color.parseColor("#FFF7D6"), Color.parseColor("#FFD200"))
            else -> Triple(Color.parseColor("#1F1F1F"), Color.WHITE, Color.parseColor("#E5E5E5"))
        }
        setTextColor(textColor)
        background = GradientDrawable().apply {
            cornerRadius = 8 * density
            setColor(fillColor)
            setStroke(density.toInt().coerceAtLeast(1), strokeColor)
        }
    }
}
