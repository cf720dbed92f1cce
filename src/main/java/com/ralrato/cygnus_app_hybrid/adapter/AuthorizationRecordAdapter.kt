/*
 * Binds authorization records showing the name and the start and end times, both formatted to the
 * minute behind Chinese labels. It also shows a status badge whose text, background and color
 * follow authorizationStatus. Tapping the badge passes the bound record to clickEvent.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.renlator.base.tools.util.DateUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.ContentAuthorizationRecordItem

class AuthorizationRecordAdapter(private val clickEvent:(ContentAuthorizationRecordItem)-> Unit) :
    BaseQuickAdapter<ContentAuthorizationRecordItem, BaseViewHolder>(R.layout.adapter_authorization_records_item) {

    override fun convert(holder: BaseViewHolder, item: ContentAuthorizationRecordItem) {
        holder.setText(R.id.tv_title, item.name)
        holder.setText(
            R.id.tv_start_time, "开始时间 ${
                DateUtil.timestampToString(
                    item.startTime,
                    "yyyy年M月d日 HH:mm"
                )
            }"
        )
        holder.setText(
            R.id.tv_end_time, "结束时间 ${
                DateUtil.timestampToString(
                    item.endTime,
                    "yyyy年M月d日 HH:mm"
                )
            }"
        )

        // Each branch sets the text, background and color, so a recycled holder shows no leftover
        // styling from the other state.
        if (item.authorizationStatus){
            holder.setText(R.id.tv_status, R.string.content_authorization_records_status_true)
            holder.setBackgroundResource(R.id.tv_status, R.drawable.shape_100_radius_color_theme_backgroud)
            holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context,  R.color.text01))
        }else{
            holder.setText(R.id.tv_status, R.string.content_authorization_records_status_false)
            // Color 0 is transparent, which clears the theme background a recycled holder may
            // still have from an active record.
            holder.setBackgroundColor(R.id.tv_status,0)
            holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context,  R.color.text04))
        }

        // The listener is set again on every bind so it captures this row's item and not one from
        // an earlier bind of the same holder.
        holder.getView<TextView>(R.id.tv_status).clickWithTrigger {
            clickEvent.invoke(item)
        }
    }

}
