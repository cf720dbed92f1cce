/*
 * Shows a small tag made of an icon-font glyph and a title, both inflated from one layout that
 * becomes this frame's only child. Callers set the text through a setContent overload and then
 * colour it with setState.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R

class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var view: View
    private lateinit var tvIcon: IconFontTextView
    private lateinit var tvTitle: TextView

    init {
        view = LayoutInflater.from(context).inflate(R.layout.tag_view, this, false)
        tvIcon = view.findViewById(R.id.tv_icon)
        tvTitle = view.findViewById(R.id.tv_title)
        addView(view)
    }

    /**
     * This changes only the title and leaves the icon's visibility as it is.
     */
    fun setContent(title: Int) {
        tvTitle.setText(title)
    }

    /**
     * Both arguments are string resource ids, and this overload also makes the icon visible.
     */
    fun setContent(icon: Int, title: Int) {
        tvIcon.setText(icon)
        tvIcon.visibility = View.VISIBLE
        tvTitle.setText(title)
    }

    /**
     * color is a colour resource applied to both the icon and the title. back is a drawable
     * resource set on the inflated child, not on this FrameLayout.
     */
    fun setState(color: Int, back: Int) {
        tvIcon.setTextColor(ContextCompat.getColor(context, color))
        tvTitle.setTextColor(ContextCompat.getColor(context, color))
        view.setBackgroundResource(back)
    }
}
