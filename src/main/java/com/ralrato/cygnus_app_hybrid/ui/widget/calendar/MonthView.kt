/*
 * A seven-column RecyclerView grid that draws one month of CalendarData as TextViews built in
 * code. Callers pass the days with setDate, the selected day with setChooseDate and block mode
 * with setBlockStyle, and the last two redraw every cell. Rest days, schedule dots and plan
 * coverage come from companion collections shared by every MonthView. Filling them therefore
 * affects all months, and cells already shown change only on their next redraw.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget.calendar

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.utils.CalendarData
import com.ralrato.baselib.utils.QMUIDisplayHelper

/**
 * 月视图：一个月的日期按周排成 7 列，每格 36dp 高、行间距 10dp（与 MonthViewPager.updateHeight 一致）。
 * 选中的日期加粗并高亮，有日程的日期带圆点，非本月和休息日置灰；块样式下套餐覆盖的日期带底色。
 */
class MonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    companion object {
        /** 休息日，星期几（1 = 周一 … 7 = 周日） */
        val restDay = mutableListOf<Int>()

        /** 日期（yyyy-MM-dd）-> 当天是否有日程 */
        val scheduleMap = mutableMapOf<String, Boolean>()

        /** 每个套餐：日期（yyyy-MM-dd）-> 套餐当天是否有效 */
        val planStatus = mutableListOf<LinkedHashMap<String, Boolean>>()
    }

    private var blockStyle = false
    /**
     * The chosen date is matched by year, month and day only, so any CalendarData for the same
     * date counts as chosen.
     */
    private var chooseDate: CalendarData? = null

    /**
     * onCreateDefViewHolder builds each cell as a plain TextView instead of inflating a layout.
     */
    private val dayAdapter = object : BaseQuickAdapter<CalendarData, BaseViewHolder>(0) {
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val dayView = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dpToPx(36))
            }
            return createBaseViewHolder(dayView)
        }

        override fun convert(holder: BaseViewHolder, item: CalendarData) {
            val dayView = holder.itemView as TextView
            // This key format matches the keys of scheduleMap and planStatus. For example, month 3
            // and day 5 are padded to "03" and "05".
            val date = String.format("%04d-%02d-%02d", item.year, item.month, item.day)
            val chosen = chooseDate?.let { it.year == item.year && it.month == item.month && it.day == item.day } == true
            // A day with a schedule gets a second line with a dot under its number.
            dayView.text = if (scheduleMap[date] == true) "${item.day}\n•" else item.day.toString()
            dayView.typeface = if (chosen || item.isCurrentDay) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            dayView.setTextColor(
                when {
                    chosen -> Color.WHITE
                    // Order matters here: a chosen day stays white on dark gray even when it is a
                    // rest day or outside the month.
                    !item.isCurrentMonth || restDay.contains(item.week) -> Color.LTGRAY
                    else -> Color.BLACK
                }
            )
            // The first plan map that contains the date decides. A date in no plan gives null and
            // gets no block color.
            val planValid = planStatus.firstOrNull { it.containsKey(date) }?.get(date)
            dayView.setBackgroundColor(
                when {
                    chosen -> Color.DKGRAY
                    blockStyle && planValid == true -> Color.parseColor("#FFF3C4")
                    blockStyle && planValid == false -> Color.parseColor("#EEEEEE")
                    else -> Color.TRANSPARENT
                }
            )
        }
    }

    init {
        layoutManager = GridLayoutManager(context, 7)
        adapter = dayAdapter
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                val position = parent.getChildAdapterPosition(view)
                // This is the index of the last row. For example, 35 cells give (35 - 1) / 7 = 4,
                // so rows 0 to 3 get a 10dp gap below them and row 4 gets none.
                val lastRow = (dayAdapter.itemCount - 1) / 7
                // A view whose adapter position is unknown reports -1 and gets no offset.
                if (position >= 0 && position / 7 < lastRow) outRect.bottom = QMUIDisplayHelper.dpToPx(10)
            }
        })
    }

    fun setDate(days: List<CalendarData>) {
        dayAdapter.setList(days)
    }

    fun setBlockStyle(enable: Boolean) {
        blockStyle = enable
        dayAdapter.notifyDataSetChanged()
    }

    fun setChooseDate(date: CalendarData) {
        chooseDate = date
        dayAdapter.notifyDataSetChanged()
    }

    fun setListener(listener: OnItemClickListener) {
        dayAdapter.setOnItemClickListener(listener)
    }
}
