/*
 * Binds each past consultant into a row with Chinese name, English name, cooperation time and a
 * square avatar loaded through GlideUtil.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.ralrato.baselib.model.HistoryConsultantModel
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.cygnus_app_hybrid.R

class HistoryConsultantListAdapter :
    BaseQuickAdapter<HistoryConsultantModel, BaseViewHolder>(R.layout.adapter_history_consultant_list_item) {
    override fun convert(holder: BaseViewHolder, item: HistoryConsultantModel) {
        holder.setText(R.id.tv_zh_name, item.realName)
        holder.setText(R.id.tv_en_name, item.enName)
        holder.setText(R.id.tv_time, item.cooperateTime)
        val photoView = holder.getView<ShapeableImageView>(R.id.iv_photo)
        // A null avatar is passed as an empty string, so the load is still called for every row.
        GlideUtil.loadSquareImage(context, item.avatar ?: "", photoView)
    }
}
