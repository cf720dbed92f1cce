/*
 * Lists memos with their text, their creation date and a visible delete button. deleteItem is a
 * no-op here, and subclasses override it to act on the click.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.widget.TextView
import cn.renlator.base.tools.util.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.MemoModel
import com.ralrato.cygnus_app_hybrid.R

/**
 *  备注标签
 */


open class MemoAdapter : BaseQuickAdapter<MemoModel, BaseViewHolder>(R.layout.adapter_item_memo) {

    override fun convert(holder: BaseViewHolder, item: MemoModel ) {
            holder.setText(R.id.tv_memo, item.content)
            // A null createTime falls back to 0L, the epoch timestamp.
            holder.setText(R.id.tv_date,  DateUtil.timestampToString(item.createTime ?: 0L, "yyyy年M月d日"))
            holder.setVisible(R.id.tv_delete, true)
            // layoutPosition is read when the click happens, so the index passed is where the row
            // sits then, not where it was bound.
            holder.getView<TextView>(R.id.tv_delete).setOnClickListener { deleteItem(holder.layoutPosition, item) }

    }

    open fun deleteItem(postition: Int, item: MemoModel) {}
}
