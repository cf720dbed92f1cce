/*
 * Builds a vertical menu of inflated rows from a list of MenuItem values. setMenuItemList replaces
 * the stored list and rebuilds every child view, so the rows match the last list passed in. Each
 * row shows an icon, a title, optional right-hand text and a red dot. A row click reports its
 * index and item to the listener, which is looked up at click time, so it may be set before or
 * after the list.
 */
package com.ralrato.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.ralrato.base.style.R
import com.ralrato.baselib.utils.QMUIDisplayHelper

class CustomLinearMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * icon and title hold resource ids passed to setText, and color is a color resource id passed
     * to ContextCompat.getColor; an icon of -1 hides the icon view.
     */
    data class MenuItem(
        var icon: Int,
        var title: Int,
        var color: Int,
        var redDotVisbile: Int = 0,
        var rightTitle: String = "",
        var backgroundVisibile: Int = 0
    )

    private var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun OnItemClick(position: Int, item: MenuItem)
    }

    private val menuItem = mutableListOf<MenuItem>()

    fun setMenuItemList(list: List<MenuItem>) {
        menuItem.clear()
        menuItem.addAll(list)
        initView()
    }

    private fun initView() {
        // Clearing first keeps a repeated setMenuItemList call from stacking a second set of rows
        // under the first.
        removeAllViews()
        orientation = VERTICAL
        // With dpToPx(20), each row is dp10 * 2 high, that is 40dp, with a 20dp top margin; only
        // the last row also gets a 20dp bottom margin.
        val dp10 = QMUIDisplayHelper.dpToPx(20)
        if (menuItem.isNotEmpty()) {
            menuItem.size.let {
                for (i in 0 until it) {
                    val item = menuItem[i]
                    val itemView = LayoutInflater.from(context)
                        .inflate(R.layout.widget_custom_menu_item, this as ViewGroup, false).apply {
                            // The handler reports the position and MenuItem object captured for
                            // this row when the rows were built.
                            setOnClickListener { view ->
                                Tracker.onClick(view)
                                itemClickListener?.OnItemClick(i, item)
                            }
                        }

                    val iv = itemView.findViewById<IconFontTextView>(R.id.tv_icon)
                    val redDot = itemView.findViewById<IconFontTextView>(R.id.red_dot)
                    val tv = itemView.findViewById<TextView>(R.id.tv_title)
                    val tvStatus = itemView.findViewById<TextView>(R.id.tv_status)

                    if (item.icon==-1){
                        iv.visibility = View.GONE
                    }else{
                        iv.setTextColor(ContextCompat.getColor(context, item!!.color))
                        iv?.setText(item!!.icon)
                        iv.visibility = View.VISIBLE

                    }

                    // A null, empty or whitespace-only rightTitle hides the status text.
                    if (!item.rightTitle.isNullOrBlank()) {
                        tvStatus.text = item.rightTitle
                        tvStatus.visibility = View.VISIBLE
                        tvStatus.setTextColor(ContextCompat.getColor(context, item!!.color))
                    } else {
                        tvStatus.visibility = View.GONE
                    }
                    tv.setText(item!!.title)
                    tv.setTextColor(ContextCompat.getColor(context, item!!.color))

                    // 设置子视图的布局参数
                    val layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        dp10 * 2

                    )
                    // redDotVisbile is used directly as a View visibility value; its default 0
                    // equals View.VISIBLE, so the dot shows unless GONE or INVISIBLE is passed.
                    redDot.visibility = item.redDotVisbile
                    // 设置上下左右的间距
                    layoutParams.setMargins(
                        0,
                        dp10,
                        0, if (i == menuItem.size - 1) dp10 else 0
                    )
                    // 将子视图添加到LinearLayout中
                    addView(itemView, layoutParams)
                }
            }
        }
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
