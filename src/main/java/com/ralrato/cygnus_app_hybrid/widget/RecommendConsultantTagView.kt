/*
 * Displays a single text tag whose text and colours are set at runtime. The inflated layout root
 * is the TextView itself, kept directly as view. setStyle builds a new rounded background on each
 * call.
 */
package com.ralrato.cygnus_app_hybrid.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.cygnus_app_hybrid.R

/**
 * <pre>
 * @desc: 推荐顾问tag
 * </pre>
 */
class RecommendConsultantTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Four dp converted to pixels once, then used for every corner.
     */
    private val corner: Float by lazy { QMUIDisplayHelper.dpToPx(4).toFloat() }
    private val view: TextView

    init {
        view =
            (LayoutInflater.from(context).inflate(R.layout.widget_recommend_consultant_tag_view_layout, this, false) as TextView).apply {
                addView(this)
            }
    }

    fun setContent(title: String) {
        view.text = title
    }

    /**
     * Both strings go through Color.parseColor, which accepts forms like "#FF8800" and throws
     * IllegalArgumentException for strings it cannot parse.
     */
    fun setStyle(textColor: String, backgroundColor: String) {
        var bgDrawable = ShapeDrawable(getDrawableShape()).apply {
            paint.color = Color.parseColor(backgroundColor)
        }
        view.setTextColor(Color.parseColor(textColor))
        view.background = bgDrawable
    }

    private fun getDrawableShape(): Shape {
        // Eight values give the x and y radius of each of the four corners. Null inset arguments
        // make the shape a filled rectangle.
        val outerR = floatArrayOf(corner, corner, corner, corner, corner, corner, corner, corner)
        return RoundRectShape(outerR, null, null)
    }

}
