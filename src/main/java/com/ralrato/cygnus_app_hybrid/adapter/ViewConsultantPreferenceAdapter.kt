/*
 * Lists a user's answers to consult-preference questions. Each row shows the question and a
 * comma-joined summary of its answers, with custom text after a colon. Rows with showDetailIcon
 * show an icon whose tap fills one shared dialog with that question's option list and shows it.
 * The dialog is created on the first tap and reused for every row afterwards.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.UserAnswerConsultPreferencesMapModel
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.ui.dialog.SingleConsultQuestionaireInfoDialog

/**
 * 查看用户的偏好
 */
class ViewConsultantPreferenceAdapter(
) :
    BaseQuickAdapter<UserAnswerConsultPreferencesMapModel, BaseViewHolder>(R.layout.adapter_view_consult_preferences) {

    /**
     * Shared by all rows and filled anew with each tap's question before it is shown.
     */
    private var showSimpleInfoDialog: SingleConsultQuestionaireInfoDialog? = null

    override fun convert(holder: BaseViewHolder, item: UserAnswerConsultPreferencesMapModel) {

        holder.setText(R.id.tv_name, item.question.toString())

        val sb = StringBuilder()
        // For each answer, append its content. If it has custom text, add a colon (only when
        // content is non-empty) and the custom text. Otherwise, when customizing is allowed, add
        // the colon and the placeholder. Every answer ends with a full-width comma. For example,
        // ("A", custom "x") and ("B", no custom, not allowed) give "A：x，B，".
        item.customizeAnswers?.forEach {
            sb.append(it.content)
            if (!TextUtils.isEmpty(it.customizeAnswer)) {
                if (!TextUtils.isEmpty(it.content)) {
                    sb.append("：")
                }
                sb.append(it.customizeAnswer.toString())
            } else {
                if (it.allowCustomize) {
                    if (!TextUtils.isEmpty(it.content)) {
                        sb.append("：")
                    }
                    sb.append("未填写")
                }
            }
            sb.append("，")
        }

        // A null list shows the placeholder. An empty list appends nothing and leaves the value
        // blank.
        if (item.customizeAnswers == null) {
            sb.append("未填写")
        }

        // Drops the last character, which is the trailing comma once any answer was appended:
        // "A：x，B，" becomes "A：x，B". The placeholder-only text has no comma and is shown as is.
        if (sb.isNotEmpty() && sb.contains("，")) {
            holder.setText(R.id.tv_value, sb.substring(0, sb.length - 1))
        } else {
            holder.setText(R.id.tv_value, sb)
        }

        // 显示描述
        if (item.showDetailIcon) {
            holder.setVisible(R.id.iv_warning, true)
            // The listener is replaced on each bind, so it always captures the item currently in
            // this row.
            holder.getView<ImageView>(R.id.iv_warning).setOnClickListener {
                if (showSimpleInfoDialog == null) {
                    showSimpleInfoDialog = SingleConsultQuestionaireInfoDialog(context)
                }

                val sbQuestionInfo = StringBuilder()
                item.questionChooseItems?.let {
                    val itemSize = it.size
                    // Each option is prefixed with "- ", with newlines between options but none
                    // after the last. A null option list leaves the body empty.
                    for (j in 0 until itemSize) {
                        sbQuestionInfo.append("- " + it[j].content)
                        if (j < it.size - 1) {
                            sbQuestionInfo.append("\n")
                        }
                    }
                }
                showSimpleInfoDialog!!.setInfo(item.question, sbQuestionInfo.toString())
                showSimpleInfoDialog!!.show()
            }
        } else {
            holder.setVisible(R.id.iv_warning, false)
        }
    }
}
