package com.ralrato.baselib.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Input container whose border shows its state: none when Normal, dark when Focused, orange on
 * Error.
 */
class StatefulRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    enum class CustomStateType { Normal, Focused, Error }

    var customState = CustomStateType.Normal
        private set

    private val density = context.resources.displayMetrics.density

    init {
        setCustomState(CustomStateType.Normal)
    }

    fun setCustomState(state: CustomStateType) {
        customState = state
        val strokeColor = when (state) {
            CustomStateType.Normal -> Color.TRANSPARENT
            CustomStateType.Focused -> Color.parseColor("#1F1F1F")
            CustomStateType.Error -> Color.parseColor("#F47714")
        }
        background = GradientDrawable().apply {
            cornerRadius = 12 * density
            setColor(Color.parseColor("#F5F6F7"))
            setStroke(density.toInt().coerceAtLeast(1), strokeColor)
        }
    }
}
