package com.ralrato.cygnus_app_hybrid.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.cygnus_app_hybrid.model.TodoItemModel
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.base.style.R as StyleR

/**
 * 待办事项：标题、说明，已完成的项显示完成标记
 */
class TodoAdapter : BaseQuickAdapter<TodoItemModel, BaseViewHolder>(R.layout.adapter_to_do) {

    override fun convert(holder: BaseViewHolder, item: TodoItemModel) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_desc, item.desc)
        holder.setText(R.id.tv_status, StyleR.string.checkbox_circle_fill)
        // setGone(true) removes the icon, so status false hides it and status true shows it.
        holder.setGone(R.id.tv_status, !item.status)
    }
}
