/*
 * Builds one home tab entry by inflating a fixed layout into this FrameLayout and keeping its
 * icon, title and badge views. Callers set the icon and title from resource ids and switch the
 * badge on or off.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralrato.cygnus_app_hybrid.R

class HomeTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var tvIcon: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var redDot: TextView

    /**
     * Inflating with attachToRoot false and then calling addView makes the layout root this view's
     * only child; the lateinit fields stay unset until this block runs.
     */
    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_home_tab_item, this, false)
        tvIcon = view.findViewById(R.id.tv_tab_icon)
        tvTitle = view.findViewById(R.id.tv_tab_content)
        redDot = view.findViewById(R.id.tv_red_dot)
        addView(view)
    }

    fun setContent(@DrawableRes icon: Int, @StringRes title: Int) {
        tvIcon.setImageResource(icon)
        tvTitle.setText(title)
    }

    fun showRedDot(isShow: Boolean) {
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        redDot.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
