/*
 * Binds each credit-history entry to a row that shows its type, its creation time formatted by
 * DateUtil, its amount and its source.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import androidx.core.content.ContextCompat
import cn.renlator.base.tools.util.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.ai.AICreditHistory

class AICreditsListAdapter : BaseQuickAdapter<AICreditHistory, BaseViewHolder>(R.layout.adapter_ai_credit_list_item) {
    override fun convert(holder: BaseViewHolder, item: AICreditHistory) {
        holder.setText(R.id.tv_1, item.creditType)
        holder.setText(R.id.tv_time, DateUtil.timestampToString(item.createTime, "yyyy.MM.dd HH:mm"))
        // The colour is chosen from the text alone. Any amount that contains '+', such as "+20",
        // is green, and everything else, such as "-20" or "20", is yellow.
        if (item.credits.contains("+")) {
            holder.setTextColor(R.id.tv_credit, ContextCompat.getColor(context, R.color.green06))
        } else {
            holder.setTextColor(R.id.tv_credit, ContextCompat.getColor(context, R.color.yellow08))
        }
        holder.setText(R.id.tv_credit, item.credits)
        holder.setText(R.id.tv_desc, item.source)
    }
}
