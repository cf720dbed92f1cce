/*
 * A vertical list of days with their slots, plus a time-zone label and the tvPrivate text, which
 * takes the list's place when disabled. Slot taps in AppointmentListViewAdapter reach the listener
 * through onClickTimeView. setFastChoose selects a shown slot by its times and reports it through
 * onFastChooseSuccess, and getSelectedTime reads the adapter's selection back.
 */
package com.ralrato.cygnus_app_hybrid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrato.cygnus_app_hybrid.adapter.AppointmentListViewAdapter
import com.ralrato.cygnus_app_hybrid.databinding.WidgetAppointmentSlotsViewBinding
import com.ralrato.cygnus_app_hybrid.model.appointment.EventTypeDaySlot

class AppointmentSlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface ISlotsViewClick {
        fun onClickTimeView(selectTime: Pair<Long, Long>)
        fun onFastChooseSuccess(selectTime: Pair<Long, Long>)
    }

    private val binding = WidgetAppointmentSlotsViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var clickListener: ISlotsViewClick? = null
    /**
     * The lambda reads clickListener when a tap happens, so a listener set later still gets taps.
     * Before one is set, taps are dropped.
     */
    private val dayAdapter = AppointmentListViewAdapter { clickListener?.onClickTimeView(it) }

    init {
        binding.rvDay.layoutManager = LinearLayoutManager(context)
        binding.rvDay.adapter = dayAdapter
    }

    fun setClickListener(listener: ISlotsViewClick) {
        clickListener = listener
    }

    fun setEnable(enable: Boolean) {
        // The list and tvPrivate are never visible at the same time.
        binding.rvDay.visibility = if (enable) View.VISIBLE else View.GONE
        binding.tvPrivate.visibility = if (enable) View.GONE else View.VISIBLE
    }

    fun refreshDayList(timezone: String, list: List<EventTypeDaySlot>) {
        binding.tvTimeZoneTip.text = timezone
        dayAdapter.setList(list)
    }

    /**
     * Selects the slot starting at startTime (and ending at endTime when given), if one is shown.
     */
    fun setFastChoose(startTime: Long, endTime: Long? = null) {
        // Searches every slot of every shown day in order, and the first match wins. With no
        // match, nothing is selected or reported.
        val slot = dayAdapter.data.flatMap { it.slots }
            .firstOrNull { it.startTime == startTime && (endTime == null || it.endTime == endTime) } ?: return
        val selectTime = Pair(slot.startTime, slot.endTime)
        dayAdapter.setSelectTime(selectTime)
        clickListener?.onFastChooseSuccess(selectTime)
    }

    /**
     * (null, null) while no slot is chosen.
     */
    fun getSelectedTime(): Pair<Long?, Long?> {
        val selectTime = dayAdapter.getSelectedTime()
        // The adapter reports "no selection" as a start of 0, which is turned into (null, null).
        return if (selectTime.first == 0L) Pair(null, null) else selectTime
    }
}
