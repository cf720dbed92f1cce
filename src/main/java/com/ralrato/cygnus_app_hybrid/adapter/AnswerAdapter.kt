/*
 * Renders exam answer options as text rows and gives a highlighted background to those whose id is
 * in choosePosition. Callers change the selection through updateChoose, which rebinds every row.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.ExamAnswerModel
import com.ralrato.cygnus_app_hybrid.R


class AnswerAdapter : BaseQuickAdapter<ExamAnswerModel, BaseViewHolder>(R.layout.adapter_question_answer) {
    /**
     * Holds answer ids, not positions; convert checks each item's id against it with contains.
     */
    var choosePosition: MutableList<String> = arrayListOf()

    override fun convert(holder: BaseViewHolder, item: ExamAnswerModel) {
        holder.setText(R.id.tv_answer_item, item.content)
        if (choosePosition.contains(item.id)) {
            holder.setBackgroundResource(R.id.tv_answer_item, R.drawable.shape_25_radius_fff199)
            holder.setTextColor(R.id.tv_answer_item, ContextCompat.getColor(context, R.color.color1f))
        } else {
            holder.setBackgroundResource(R.id.tv_answer_item, R.drawable.shape_25_radius_white_back)
            holder.setTextColor(R.id.tv_answer_item, ContextCompat.getColor(context, R.color.color1f))
        }
    }

    /**
     * Keeps the caller's list reference instead of a copy, so later edits to that list appear on
     * the next rebind; notifyDataSetChanged redraws all rows.
     */
    fun updateChoose(choose: MutableList<String>) {
        this.choosePosition = choose
        notifyDataSetChanged()
    }
}
