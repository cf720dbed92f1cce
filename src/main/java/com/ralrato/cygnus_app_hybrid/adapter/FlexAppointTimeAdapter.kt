/*
 * Shows appointment time slots as rows with start and end times in HH:mm, and highlights the row
 * whose start time matches the pre-selected slot. Tapping a row hands that slot's start and end
 * pair to clickEvent. Nothing in this class reassigns selectTime, so the highlight does not follow
 * the tap.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.renlator.calendar.widget.tools.getHHmm
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.appointment.EventTypeDaySlotItem

class FlexAppointTimeAdapter(
    private val data: List<EventTypeDaySlotItem>,
    private var selectTime: Pair<Long, Long>,
    private val clickEvent: (Pair<Long, Long>) -> Unit,
) : RecyclerView.Adapter<FlexAppointTimeAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llView: LinearLayout = itemView.findViewById(R.id.ll_slots_view)
        val tvStartTime: TextView = itemView.findViewById(R.id.tv_slots_start)
        val tvEndTime: TextView = itemView.findViewById(R.id.tv_slots_end)
        val divider: View = itemView.findViewById(R.id.divider_line)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_appointment_slots_list_item_v2,parent,false))
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only start times are compared; the second element of selectTime is ignored. Any slot
        // sharing the selected start time is highlighted.
        holder.tvStartTime.isSelected = selectTime.first == data[position].startTime
        holder.tvEndTime.isSelected = selectTime.first == data[position].startTime
        holder.llView.isSelected = selectTime.first == data[position].startTime
        // Both branches set a color because holders are recycled. A divider left selected from an
        // earlier row would otherwise keep its color.
        if (selectTime.first == data[position].startTime){
            holder.divider.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,R.color.text01))
        }else{
            holder.divider.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,R.color.text03))
        }
        holder.tvStartTime.text = data[position].startTime.getHHmm()
        holder.tvEndTime.text = data[position].endTime.getHHmm()
        // The lambda reads data at the position bound here. The pair it sends is that slot's own
        // start and end.
        holder.itemView.clickWithTrigger {
            clickEvent(Pair(data[position].startTime,data[position].endTime))
        }
    }

    override fun getItemCount(): Int = data.size

}
