/*
 * Builds a vertical list of menu rows from a list of MenuItem, inflating one row per item, and
 * forwards row taps to a single listener. Each call to setMenuItemList copies the list and
 * rebuilds every row from scratch, so the rows match the last list passed in. The listener is read
 * only when a row is tapped, so it can be set before or after the list.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ralrato.baselib.model.MenuItem
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CustomLinearMenu : LinearLayout {
    /**
     * This is the widget's own copy of the items, and setMenuItemList replaces it as a whole.
     */
    private val menuItem = mutableListOf<MenuItem>()

    private var itemClickListener: OnItemClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setMenuItemList(list: List<MenuItem>) {
        // Clearing before addAll stops items from piling up across calls, and initView then throws
        // away the old rows.
        menuItem.clear()
        menuItem.addAll(list)
        initView()
    }

    private fun initView() {
        // Removing the existing children first makes a second call replace the rows instead of
        // appending to them.
        this.removeAllViews()
        orientation = VERTICAL
        val padding20 = QMUIDisplayHelper.dpToPx(20)
        if (menuItem.isNotEmpty()) {
            for ((index, item) in menuItem.withIndex()) {
                val itemView = LayoutInflater.from(context).inflate(R.layout.widget_custom_menu_item, this, false)
                itemView.setOnClickListener {
                    // Each row captures its own index and item, so a tap on the third row reports
                    // position 2 with that row's item. The listener is null-checked at tap time.
                    itemClickListener?.OnItemClick(index, item)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                val tvIcon = itemView.findViewById<IconFontTextView>(R.id.tv_icon)
                val redDot = itemView.findViewById<IconFontTextView>(R.id.red_dot)
                val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
                val tvStatus = itemView.findViewById<TextView>(R.id.tv_status)

                // An icon of -1 hides the icon view. Any other value is used as a string resource
                // for the icon font and is tinted with the item's colour resource.
                if (item.icon == -1) {
                    tvIcon.visibility = View.GONE
                } else {
                    tvIcon.setTextColor(ContextCompat.getColor(context, item.color))
                    tvIcon.setText(item.icon)
                    tvIcon.visibility = View.VISIBLE
                }
                // A blank right title, including one made only of spaces, hides the status text.
                if (!item.rightTitle.isBlank()) {
                    tvStatus.text = item.rightTitle
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.setTextColor(ContextCompat.getColor(context, item.color))
                } else {
                    tvStatus.visibility = View.GONE
                }
                tvTitle.setText(item.title)
                tvTitle.setTextColor(ContextCompat.getColor(context, item.color))

                // Each row is 40dp tall, which is twice the 20dp step, and has a 20dp top margin.
                val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, padding20 * 2)
                // redDotVisbile is passed straight through as a View visibility constant.
                redDot.visibility = item.redDotVisbile
                // Only the last item gets a bottom margin
                layoutParams.setMargins(0, padding20, 0, if (index == menuItem.size - 1) padding20 else 0)
                this.addView(itemView, layoutParams)
            }
        }
    }

    /**
     * This replaces any listener set earlier, because only one is held.
     */
    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface OnItemClickListener {
        fun OnItemClick(position: Int, item: MenuItem)
    }

}
