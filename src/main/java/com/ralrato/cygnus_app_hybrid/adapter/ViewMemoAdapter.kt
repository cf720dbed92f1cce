/*
 * Binds memo rows: the content, the creation date in a year-month-day pattern (a null time becomes
 * 0L), and a red dot that shows only while the memo is unread.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import cn.renlator.base.tools.util.DateUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.MemoModel
import com.ralrato.cygnus_app_hybrid.R

/**
 * 查看备忘录列表
 */
class ViewMemoAdapter :
    BaseQuickAdapter<MemoModel, BaseViewHolder>(R.layout.adapter_item_memo) {

    override fun convert(holder: BaseViewHolder, item: MemoModel) {
        holder.setText(R.id.tv_memo, item.content)
        holder.setText(
            R.id.tv_date, DateUtil.timestampToString(item.createTime ?: 0L, "yyyy年M月d日")
        )

        // setGone with true removes the dot from the layout when the memo is read.
        holder.setGone(R.id.iv_red_dot, item.isRead)
    }
}
