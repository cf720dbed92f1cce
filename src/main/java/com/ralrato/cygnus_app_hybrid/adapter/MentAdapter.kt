/*
 * Binds each MenuItem to a personal-center menu row. The icon and title text share the item's
 * color resource, and the red dot shows only when redDotVisbile is 0 and stays hidden for any
 * other value.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.MenuItem
import com.ralrato.cygnus_app_hybrid.R

class MentAdapter : BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.adapter_personal_center_menu) {

    override fun convert(holder: BaseViewHolder, item: MenuItem) {
        holder.setText(R.id.tv_icon, item.icon)
        holder.setText(R.id.tv_title, item.title)
        holder.setTextColor(R.id.tv_icon, ContextCompat.getColor(context, item.color))
        holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, item.color))
        holder.setVisible(R.id.red_dot, item.redDotVisbile == 0)
    }
}
