/*
 * Shows a set of star choices with at most one highlighted. choiceIndex holds the chosen layout
 * position, and a tap stores the new position and rebinds every row, so the lit image and dark
 * title move to the tapped row.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.CommentStarModel
import com.ralrato.cygnus_app_hybrid.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CommentStarAdapter : BaseQuickAdapter<CommentStarModel, BaseViewHolder>(R.layout.adapter_comment_star) {
    /**
     * -1 matches no position, so every star starts unlit. Tapping row 2 while row 0 is chosen sets
     * this to 2, and the full refresh returns row 0 to starNormal.
     */
    var choiceIndex = -1

    override fun convert(holder: BaseViewHolder, item: CommentStarModel) {
        holder.setText(R.id.tv_title, item.title)
        if (choiceIndex == holder.layoutPosition) {
            holder.setImageResource(R.id.iv_star, item.starLight)
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.color202020))
        } else {
            holder.setImageResource(R.id.iv_star, item.starNormal)
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.colorBBBCBD))
        }
        holder.itemView.setOnClickListener {
            choiceIndex = holder.layoutPosition
            notifyDataSetChanged()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
