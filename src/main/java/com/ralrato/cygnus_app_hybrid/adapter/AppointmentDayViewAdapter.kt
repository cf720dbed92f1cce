/*
 * Shows one selectable cell per day slot, with the date as month/day, a weekday or "tomorrow"
 * label, and a tag icon for reservable days. The selection is a single index held in mSelectPos.
 * setSelectPosition stores it and redraws every cell, and convert compares it with each holder's
 * position to set the selected state and the text colors.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.renlator.base.tools.util.CalendarUtil
import cn.renlator.base.tools.util.DateUtil
import cn.renlator.calendar.widget.tools.getDayOfWeekText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.appointment.EventTypeDaySlot
import com.ralrato.cygnus_app_hybrid.utils.ScheduleFormatUtils

import java.util.Calendar

class AppointmentDayViewAdapter :
    BaseQuickAdapter<EventTypeDaySlot, BaseViewHolder>(R.layout.adapter_appointment_day_list_item) {

    /**
     * Starts at 0, so the first cell shows as selected before any call to setSelectPosition.
     */
    private var mSelectPos: Int = 0

    override fun convert(holder: BaseViewHolder, item: EventTypeDaySlot) {
        val tvWeek = holder.getView<TextView>(R.id.tv_day_week)
        val tvDay = holder.getView<TextView>(R.id.tv_day_num)
        val itemView = holder.getView<ConstraintLayout>(R.id.itemView)
        val ivTag = holder.getView<ImageView>(R.id.iv_tag)

        itemView.isSelected = mSelectPos == holder.bindingAdapterPosition
        // If localDate does not parse as yyyy-MM-dd, the week and day texts are not set during
        // this bind.
        val localDate = DateUtil.date2Date(item.localDate, "yyyy-MM-dd")
        if (localDate != null) {
            val calendar = CalendarUtil.getCalendar()
            calendar.time = localDate
            // Calendar.MONTH counts from zero, hence the +1. There is no zero padding: March 5
            // becomes "3/5".
            tvDay.text = "${calendar.get(Calendar.MONTH) + 1}/${calendar.get(Calendar.DAY_OF_MONTH)}"

            // This is today moved one day ahead. When the slot falls on that day, the week label
            // reads "tomorrow" instead of the weekday name.
            val nextCalendar = CalendarUtil.getCalendar()
            nextCalendar.add(Calendar.DAY_OF_MONTH, 1)
            tvWeek.text =
                if (ScheduleFormatUtils.isSameDay(calendar, nextCalendar)){
                    "明天"
                }else{
                    getDayOfWeekText(calendar.timeInMillis)
                }
        }
        // The reservable flag only decides the tag icon. In both branches the text color depends
        // only on whether this cell is selected: text01 when it is, text02 when it is not.
        if (item.isReservable) {
            ivTag.visibility = View.VISIBLE
            ivTag.setImageResource(R.drawable.ic_appoint_tag_reservable)
            if (mSelectPos != holder.bindingAdapterPosition) {
                tvWeek.setTextColor(ContextCompat.getColor(context, R.color.text02))
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.text02))
            } else {
                tvWeek.setTextColor(ContextCompat.getColor(context, R.color.text01))
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.text01))
            }
        } else {
            ivTag.visibility = View.GONE
            if (mSelectPos != holder.bindingAdapterPosition) {
                tvWeek.setTextColor(ContextCompat.getColor(context, R.color.text02))
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.text02))
            } else {
                tvWeek.setTextColor(ContextCompat.getColor(context, R.color.text01))
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.text01))
            }
        }
    }

    /**
     * Redraws all cells so that both the old and the new selected cell update. The position is
     * stored without a range check.
     */
    fun setSelectPosition(position: Int) {
        mSelectPos = position;
        notifyDataSetChanged()
    }
}
