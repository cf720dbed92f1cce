/*
 * Draws service tags with a capped count and marks one of them as selected. selectPos starts at 0,
 * so the first row is selected until refreshSelectItem moves it and rebinds all rows.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.ConsultingServicesModel
import com.ralrato.cygnus_app_hybrid.R


class ConsultingServicesTagAdapter : BaseQuickAdapter<ConsultingServicesModel, BaseViewHolder>(R.layout.adapter_consulting_services_tag) {

    private var selectPos = 0

    override fun convert(holder: BaseViewHolder, item: ConsultingServicesModel) {
        val pos = holder.adapterPosition
        // Counts 1..99 are appended as they are ("Name" with 5 gives "Name5"), counts above 99
        // show "99+", and 0 or below show the name alone.
        val tagText = if(item.itemNumber in 1..99) {
            item.itemName + item.itemNumber
        }else if(item.itemNumber > 99) {
            item.itemName + "99+"
        }else{
            item.itemName
        }

        holder.getView<TextView>(R.id.tv_consulting_service_tag).run {
            text = tagText
            // Compared with adapterPosition, so only the row at selectPos gets the selected state.
            isSelected = selectPos == pos
        }
    }


    fun refreshSelectItem(pos :Int) {
        selectPos = pos
        notifyDataSetChanged()
    }


    fun getCurrentPos() = selectPos
}
