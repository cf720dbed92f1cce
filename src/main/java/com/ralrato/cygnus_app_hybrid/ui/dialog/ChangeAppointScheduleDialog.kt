/*
 * A bottom sheet for moving a booking to another time, with a horizontal strip of days above a
 * three-column grid of that day's slots. setData fills both lists and selects the first day.
 * Tapping a day selects it, clears the slot choice and shows that day's slots. Confirm passes the
 * chosen start and end, with the device time zone id, to onConfirm and does nothing while no slot
 * is chosen. Only cancel closes the sheet here.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.AppointmentDayViewAdapter
import com.ralrato.cygnus_app_hybrid.adapter.AppointmentSlotsViewAdapter
import com.ralrato.cygnus_app_hybrid.model.EditScheduleInfoModel
import com.ralrato.cygnus_app_hybrid.model.appointment.AppointmentSlotsModel
import java.util.TimeZone

/**
 * Picks a new day and time slot for a booked schedule; confirming hands the chosen slot to onConfirm.
 */
class ChangeAppointScheduleDialog(
    context: Context,
    private val onConfirm: (EditScheduleInfoModel) -> Unit
) : BaseBottomDialog(context) {

    // Set in initView, which runs from the base constructor, so these carry no initializer.
    private lateinit var dayAdapter: AppointmentDayViewAdapter
    private lateinit var slotsAdapter: AppointmentSlotsViewAdapter

    override fun layoutId(): Int {
        return R.layout.dialog_change_appoint_schedule
    }

    override fun initView(view: View) {
        dayAdapter = AppointmentDayViewAdapter()
        slotsAdapter = AppointmentSlotsViewAdapter()
        findViewById<RecyclerView>(R.id.rv_days_date)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = dayAdapter
        }
        findViewById<RecyclerView>(R.id.rv_appointment_time)?.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = slotsAdapter
        }
        dayAdapter.setOnItemClickListener { _, _, position ->
            dayAdapter.setSelectPosition(position)
            // The slot choice is cleared before the list is swapped. Otherwise an index picked on
            // the previous day would mark a different time on the new day.
            slotsAdapter.setSelectPosition(-1)
            slotsAdapter.setList(dayAdapter.data[position].slots)
        }
        slotsAdapter.setOnItemClickListener { _, _, position ->
            slotsAdapter.setSelectPosition(position)
        }
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_deter)?.setOnClickListener {
            // getSelectedTime gives a pair of nullable times, and both must be present before
            // onConfirm is called.
            val (startTime, endTime) = slotsAdapter.getSelectedTime()
            if (startTime != null && endTime != null) {
                // The zone is the device's own id, for example "Asia/Shanghai", sent along with
                // the chosen times.
                onConfirm(EditScheduleInfoModel(startTime, endTime, TimeZone.getDefault().id))
            }
        }
    }

    /**
     * Shows the reservable days of info, the first one selected; type is the asset product type
     * ("ADVISORY_CONSULTATION" or "TEXT_CONSULTATION").
     */
    fun setData(info: AppointmentSlotsModel, type: String) {
        // Days that cannot be booked are dropped, so positions in dayAdapter count only reservable
        // days.
        val days = info.eventTypeDaySlots.filter { it.isReservable }
        findViewById<TextView>(R.id.tv_title)?.text =
            if (type == "TEXT_CONSULTATION") "修改实时文字交流时间" else "修改视频通话时间"
        // The empty-state text is visible only when no day is reservable.
        findViewById<TextView>(R.id.tv_no_time_open)?.visibility =
            if (days.isEmpty()) View.VISIBLE else View.GONE
        dayAdapter.setList(days)
        // Position 0 is selected even on an empty list. In that case the slot grid falls back to
        // an empty list.
        dayAdapter.setSelectPosition(0)
        slotsAdapter.setSelectPosition(-1)
        slotsAdapter.setList(days.firstOrNull()?.slots ?: emptyList())
    }
}
