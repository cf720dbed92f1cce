/*
 * Single-choice answer list. position holds the selected row index. choose stores a new index and
 * rebinds every row. convert highlights the row whose layout position equals it. The starting
 * value -1 matches no row, so nothing is highlighted until choose is called.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.ConsultQuestionAnswerItemModel
import com.ralrato.cygnus_app_hybrid.R

class SingleQuestionAdapter :
    BaseQuickAdapter<ConsultQuestionAnswerItemModel, BaseViewHolder>(R.layout.adapter_question_answer) {

    /**
     * 当前选中的position
     */
    var position = -1

    override fun convert(holder: BaseViewHolder, item: ConsultQuestionAnswerItemModel) {

        holder.setText(R.id.tv_answer_item, item.content)

        // Compares against the holder's current layout position. Both branches set the same text
        // color, so only the background marks the selection.
        if (position == holder.layoutPosition) {
            holder.setBackgroundResource(R.id.tv_answer_item, R.drawable.shape_25_radius_fff199)
            holder.setTextColor(R.id.tv_answer_item, ContextCompat.getColor(context, R.color.color1f))
        } else {
            holder.setBackgroundResource(R.id.tv_answer_item, R.drawable.shape_25_radius_white_back)
            holder.setTextColor(R.id.tv_answer_item, ContextCompat.getColor(context, R.color.color1f))
        }
    }

    /**
     * 选中
     */
    fun choose(position: Int) {
        this.position = position
        // A full rebind is needed so the previously selected row loses its highlight as well as
        // the new one gaining it.
        notifyDataSetChanged()
    }
}
