/*
 * Shows recommended consultants with a single selected row. An item without a consultantId is
 * shown as a help card using a fixed image and text instead of an avatar and nickname. Selection
 * is one index, starting at 0. `setItemSelect` stores the index and rebinds every row, and each
 * bind compares the index with the holder's adapter position to pick the highlight background and
 * text color.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.graphics.Color
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.RecommendConsultantModel

class RecommendConsultantListAdapter :
    BaseQuickAdapter<RecommendConsultantModel, BaseViewHolder>(R.layout.adapter_recommend_consultant_item) {
    /**
     * Starts at 0, so the first row is highlighted before any call to setItemSelect.
     */
    private var selectPos = 0

    override fun convert(
        holder: BaseViewHolder,
        item: RecommendConsultantModel
    ) {
        if (item.consultantId.isNullOrEmpty()) {
            holder.setImageResource(R.id.iv_consult_photo, R.drawable.ic_homepage_recommend_cosnultant_help)
            holder.setText(R.id.tv_consult_name, context.getString(R.string.visitor_homepage_recommend_card_match))
        } else {
            GlideUtil.loadSquareImage(
                context,
                item.avatar ?: "",
                holder.getView<ImageView>(R.id.iv_consult_photo)
            )
            holder.setText(R.id.tv_consult_name, item.nickname)
        }

        // adapterPosition counts any header rows, so a selection index must use the same
        // numbering.
        if (selectPos == holder.adapterPosition) {
            holder.itemView.setBackgroundResource(R.drawable.bg_choose_consult_item)
            holder.setTextColor(R.id.tv_consult_name, ContextCompat.getColor(context, R.color.text01))
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            holder.setTextColor(R.id.tv_consult_name, ContextCompat.getColor(context, R.color.text02))
        }
    }

    fun setItemSelect(pos: Int) {
        selectPos = pos
        // A full refresh is used so the previously selected row also loses its highlight.
        notifyDataSetChanged()
    }

    fun getSelectIndex(): Int {
        return selectPos
    }
}
