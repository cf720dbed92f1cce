/*
 * Binds each name and value row of a consult plan's attributes and lets the model override the
 * value's color and size. A textColor of 0 falls back to the color5c resource. A textSize that is
 * not positive falls back to sp_14, and a positive textSize is treated as a dimension resource id,
 * not as a size.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.util.TypedValue
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.ConsultPlanAttrModel
import com.ralrato.cygnus_app_hybrid.R

class RecommendPlanAttrAdapter :
    BaseQuickAdapter<ConsultPlanAttrModel, BaseViewHolder>(R.layout.adapter_plan_attr_info) {
    override fun convert(
        holder: BaseViewHolder,
        item: ConsultPlanAttrModel
    ) {
        holder.setText(R.id.tv_key, item.name)
        holder.setText(R.id.tv_value, item.value)
        // A nonzero textColor is applied directly as a color int.
        if(item.textColor != 0){
            holder.setTextColor(R.id.tv_value, item.textColor)
        }else {
            holder.setTextColor(R.id.tv_value, ContextCompat.getColor(context, R.color.color5c))
        }
        if(item.textSize > 0){
            // The dimension is resolved to whole pixels and applied in px, so it is not scaled a
            // second time.
            holder.getView<TextView>(R.id.tv_value).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(item.textSize).toFloat())
        }else {
            holder.getView<TextView>(R.id.tv_value).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.sp_14).toFloat())
        }
    }
}
