/*
 * Binds each AI conversation report to a row. The row shows the session name and time, and a
 * status line whose text and colour depend on item.status.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.ai.AIReportListItemInfo

class AIReportListAdapter : BaseQuickAdapter<AIReportListItemInfo, BaseViewHolder>(R.layout.adapter_ai_report_list_item) {
    override fun convert(holder: BaseViewHolder, item: AIReportListItemInfo) {
        // The first row hides its top divider and every later row shows it.
        if (holder.adapterPosition == 0) {
            holder.setGone(R.id.view_top_divider, true)
        } else {
            holder.setGone(R.id.view_top_divider, false)
        }
        holder.setText(R.id.tv_report_time, item.sessionName + "对话 " + item.sessionTime)
        // Status 1 shows that the report is being generated and status 2 shows that it failed,
        // both in muted text03. Status 3 shows the stored encourage text in text01. Any other
        // value leaves tv_encourage as it was, so a recycled view keeps the previous row's text.
        when (item.status) {
            1 -> {
                holder.setText(R.id.tv_encourage, "报告生成中...")
                holder.setTextColor(R.id.tv_encourage, ContextCompat.getColor(context, R.color.text03))
            }
            2 -> {
                holder.setText(R.id.tv_encourage, "Ada 遇到一点小状况，可稍后再试")
                holder.setTextColor(R.id.tv_encourage, ContextCompat.getColor(context, R.color.text03))
            }
            3 -> {
                holder.setText(R.id.tv_encourage, item.encourage)
                holder.setTextColor(R.id.tv_encourage, ContextCompat.getColor(context, R.color.text01))
            }
        }
    }
}
