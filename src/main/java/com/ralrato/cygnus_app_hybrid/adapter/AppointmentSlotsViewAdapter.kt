/*
 * Shows time slots as start-end text with a single selected index. setSelectPosition highlights a
 * slot and redraws the list, and getSelectedTime reads that slot's start and end back.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.widget.TextView

import cn.renlator.calendar.widget.tools.getHHmm

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.appointment.EventTypeDaySlotItem

class AppointmentSlotsViewAdapter :
    BaseQuickAdapter<EventTypeDaySlotItem, BaseViewHolder>(R.layout.adapter_appointment_slots_list_item) {

    /**
     * -1 means that no slot is selected.
     */
    private var mSelectPos: Int = -1

    override fun convert(holder: BaseViewHolder, item: EventTypeDaySlotItem) {
        val tvSlots = holder.getView<TextView>(R.id.tv_slots)
        tvSlots.isSelected = mSelectPos == holder.bindingAdapterPosition
        tvSlots.text = "${getHHmm(item.startTime)}-${getHHmm(item.endTime)}"
    }

    fun setSelectPosition(position: Int) {
        mSelectPos = position;
        notifyDataSetChanged()
    }

    fun getSelectedTime(): Pair<Long?, Long?> {
        // Any failure to read the selected entry, such as index -1 or an index past a list that
        // has shrunk, returns (null, null) instead of throwing.
        try {
            val data = data[mSelectPos]
            return Pair(data.startTime, data.endTime)
        } catch (e: Exception) {
            return Pair(null, null)
        }
    }
}
