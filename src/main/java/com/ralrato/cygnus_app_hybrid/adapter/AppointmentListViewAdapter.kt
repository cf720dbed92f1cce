/*
 * Lists day slots as rows, each with a date, a weekday label and a nested, wrapping grid of time
 * slots handled by FlexAppointTimeAdapter. One selected (start, end) pair is shared by all rows. A
 * tap in any nested grid stores the pair, reports it through clickEvent and redraws every row. The
 * redraw highlights the row whose date matches the selection and rebuilds each nested grid with
 * the new pair. setSelectTime sets the pair from outside and triggers the same redraw.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.renlator.base.tools.util.CalendarUtil
import cn.renlator.base.tools.util.DateUtil
import cn.renlator.calendar.widget.tools.getDayOfWeekText
import cn.renlator.calendar.widget.tools.getYyyyMd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.appointment.EventTypeDaySlot
import com.ralrato.cygnus_app_hybrid.model.appointment.EventTypeDaySlotItem
import com.ralrato.cygnus_app_hybrid.utils.ScheduleFormatUtils

import java.util.Calendar

class AppointmentListViewAdapter(private val clickEvent: (Pair<Long, Long>) -> Unit) :
    BaseQuickAdapter<EventTypeDaySlot, BaseViewHolder>(R.layout.adapter_appointment_list_item) {

    /**
     * Points only to the grid adapter of the row bound most recently, because initList replaces it
     * on every bind.
     */
    private var flexAdapter: FlexAppointTimeAdapter? = null
    /**
     * Start and end of the selected slot; it stays (0, 0) until a tap or a call to setSelectTime.
     */
    private var selectTime: Pair<Long, Long> = Pair(0L, 0L)

    override fun convert(holder: BaseViewHolder, item: EventTypeDaySlot) {
        val divider = holder.getView<View>(R.id.divider_line)
        val tvWeek = holder.getView<TextView>(R.id.tv_week)
        val tvDay = holder.getView<TextView>(R.id.tv_day)
        // A new layout manager and a new adapter are created on every bind, so each nested grid is
        // built with the current selectTime.
        initList(holder.getView(R.id.rv_appointment_time), item.slots)
        // The row is highlighted only when the selected start time, formatted by getYyyyMd, equals
        // this row's localDate string.
        if (getYyyyMd(selectTime.first) == item.localDate) {
            tvWeek.setTextColor(ContextCompat.getColor(context, R.color.yellow08))
            tvDay.setTextColor(ContextCompat.getColor(context, R.color.yellow08))
        } else {
            tvWeek.setTextColor(ContextCompat.getColor(context, R.color.text03))
            tvDay.setTextColor(ContextCompat.getColor(context, R.color.text03))
        }

        // The last row hides its divider. Both branches set the value because holders are
        // recycled.
        if (holder.bindingAdapterPosition == data.size - 1) {
            divider.visibility = View.GONE
        } else {
            divider.visibility = View.VISIBLE
        }

        val localDate = DateUtil.date2Date(item.localDate, "yyyy-MM-dd")
        if (localDate != null) {
            val calendar = CalendarUtil.getCalendar()
            calendar.time = localDate
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Zero-padded: month 3, day 5 becomes "03.05".
            tvDay.text = String.format("%02d.%02d", month, day)
            
            val nextCalendar = CalendarUtil.getCalendar()
            nextCalendar.add(Calendar.DAY_OF_MONTH, 1)
            tvWeek.text = if (ScheduleFormatUtils.isSameDay(calendar, nextCalendar)) {
                "明天"
            } else {
                getDayOfWeekText(calendar.timeInMillis)
            }
        }
    }

    private fun initList(recyclerView: RecyclerView, list: List<EventTypeDaySlotItem>) {
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        // 设置布局方向为水平排列
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        // 设置自动换行，当一行内容显示不下时，会自动换到下一行
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        // 设置子项水平对齐方式为起始端对齐
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        recyclerView.layoutManager = flexboxLayoutManager
        // The order matters: selectTime is updated before clickEvent and the redraw, so both the
        // callback and the rebuilt rows see the new pair.
        flexAdapter = FlexAppointTimeAdapter(list, selectTime) {
            selectTime = it
            clickEvent.invoke(it)
            notifyDataSetChanged()
        }
        recyclerView.adapter = flexAdapter
    }

    fun setSelectTime(selectTime: Pair<Long, Long>) {
        this.selectTime = selectTime
        notifyDataSetChanged()
    }

    /**
     * Returns the last stored pair, or (0, 0) if nothing has been selected.
     */
    fun getSelectedTime(): Pair<Long, Long> {
        return selectTime
    }
}
