/*
 * Lists consultants in the shared recommend layout and highlights one selected row. An item with
 * an empty id is drawn as a help card, with a fixed image and the help string in place of avatar
 * and real name. Selection is one index held in the adapter, starting at 0. `setItemSelect`
 * updates it and rebinds all rows, and during each bind the stored index is compared with the
 * holder's adapter position to choose the background and text color.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.graphics.Color
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.cygnus_app_hybrid.R

class RecommendConsultantNewAdapter : BaseQuickAdapter<ConsultDetailModel, BaseViewHolder>(R.layout.adapter_recommend_consultant_item) {

    private var selectPos = 0

    override fun convert(holder: BaseViewHolder, item: ConsultDetailModel) {
        // The id must be non-null, since isNotEmpty is called on it directly.
        if (item.id.isNotEmpty()) {
            GlideUtil.loadSquareImage(context, item.avatar, holder.getView<ImageView>(R.id.iv_consult_photo))
            holder.setText(R.id.tv_consult_name, item.realName)
        } else {
            holder.setImageResource(R.id.iv_consult_photo, R.drawable.ic_choose_consultant_help)
            holder.setText(R.id.tv_consult_name, context.getString(R.string.help))
        }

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
        // Rebinding every row clears the old highlight as well as drawing the new one.
        notifyDataSetChanged()
    }

    fun getSelectIndex(): Int {
        return selectPos
    }

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_EMPTY = 1
    }
}
