/*
 * Binds consultant search results: the name, the description, an avatar loaded by Glide and
 * cropped to a circle, and the labels joined into one tag line.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.SearchConsultantModel

/**
 * 搜索出来的顾问列表适配器
 */
class SearchConsultantAdapter :
    BaseQuickAdapter<SearchConsultantModel, BaseViewHolder>(R.layout.adapter_search_consultant_item) {

    override fun convert(holder: BaseViewHolder, item: SearchConsultantModel) {
        holder.setText(R.id.tv_name, item.realName)
        holder.setText(R.id.tv_desc, item.desc)
        Glide.with(context).load(item.avatar).circleCrop().into(holder.getView<ImageView>(R.id.iv_user))
        // Labels ["A","B"] give "A ｜ B". When labels is null, the safe call passes null to
        // setText.
        holder.setText(R.id.tv_tag, item.labels?.joinToString(" ｜ "))
    }
}
