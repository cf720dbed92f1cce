/*
 * Builds a feedback form from four row types chosen by itemType: slider questions, info text, a
 * free-text remark and a submit button. Slider moves are written back into each item's
 * choosePosition, and remark edits go into the shared etRemark field. The submit row hands that
 * latest remark to the listener set through setOnFinishedClickListener.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.widget.DragScoreView
import com.ralrato.baselib.utils.removeTaggedTextWatcher
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.ConsultationFeedbackUIModel


class ConsultationFeedbackAdapter : BaseMultiItemQuickAdapter<ConsultationFeedbackUIModel, BaseViewHolder>() {

    private var mClickListener :OnFinishedClickListener?= null
    /**
     * Only the most recent text from the remark row lives here, not on the model, and the submit
     * click reads it from here.
     */
    private var etRemark = ""

    init {
        addItemType(FEEDBACK_EXAM, R.layout.adapter_feedback_drag_score_layout)
        addItemType(FEEDBACK_INFO, R.layout.adapter_feedback_info_layout)
        addItemType(FEEDBACK_REMARK, R.layout.adapter_feedback_remark_layout)
        addItemType(FEEDBACK_SUBMIT, R.layout.adapter_feedback_submit_layout)
        etRemark = ""
    }

    fun setOnFinishedClickListener(onFinishedClickListener: OnFinishedClickListener) {
        mClickListener = onFinishedClickListener
    }

    override fun convert(holder: BaseViewHolder, item: ConsultationFeedbackUIModel) {
        when(item.itemType) {
            FEEDBACK_EXAM -> {
                val feedbackDragScore = holder.getView<DragScoreView>(R.id.feedback_drag_score_item)
                feedbackDragScore.addSeekChangeListener(object : DragScoreView.OnSeekChangeListener {
                    override fun seekPosition(progress: Int) {
                        // Storing progress on the model lets a recycled row restore the slider
                        // from choosePosition on the next bind.
                        item.choosePosition = progress
                    }
                })
                // Answer labels come from indices 0, 2 and 4 of answerList, and a null
                // choosePosition starts the slider at 2.
                feedbackDragScore.refreshData(
                    item.questionName?: "",
                    item.answerList?.get(0) ?: "",
                    item.answerList?.get(2) ?: "",
                    item.answerList?.get(4) ?: "",
                    item.choosePosition?: 2
                )
            }

            FEEDBACK_INFO -> {
                val tvTitle = holder.getView<TextView>(R.id.tv_feedback_tip)
                tvTitle.text = item.questionName
            }

            FEEDBACK_REMARK -> {
                holder.getView<TextView>(R.id.tv_remark_title).text = item.questionName
                val etContent = holder.getView<TextView>(R.id.tv_remark_content)
                // Rows are recycled, so the watcher saved as a tag under tv_remark_content on the
                // previous bind is passed for removal before a new one is added, keeping one
                // watcher per field.
                holder.removeTaggedTextWatcher(R.id.tv_remark_content)
                val remarkWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        etRemark = s.toString()
                    }

                }
                etContent.addTextChangedListener(remarkWatcher)
                // Saves the watcher under the same id key that removeTaggedTextWatcher is given on
                // the next bind.
                etContent.setTag(R.id.tv_remark_content, remarkWatcher)

            }

            FEEDBACK_SUBMIT -> {
                holder.getView<TextView>(R.id.tv_feedback_finish).setOnClickListener {
                    // With no listener set, the click does nothing.
                    mClickListener?.onClick(etRemark)
                }
            }

        }
    }


    companion object {
        const val FEEDBACK_EXAM = 1
        const val FEEDBACK_INFO = 2
        const val FEEDBACK_REMARK = 3
        const val FEEDBACK_SUBMIT = 4
    }



    interface OnFinishedClickListener {
        fun onClick(remark :String)
    }


}
