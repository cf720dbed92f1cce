/*
 * A centred dialog that shows one questionnaire question and its answer.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralrato.baselib.dialog.BaseCenterDialog
import com.ralrato.cygnus_app_hybrid.R

class SingleConsultQuestionaireInfoDialog(context: Context) : BaseCenterDialog(context) {

    lateinit var tvTitle: TextView
    lateinit var tvAnswer: TextView


    override fun initView(view: View) {
        tvTitle = view.findViewById(R.id.tv_question_title)
        tvAnswer = view.findViewById(R.id.tv_answer)
    }

    override fun getWidth()=280

    override fun layoutId()= R.layout.dialog_single_consult_questionaire

    /**
     * tvTitle and tvAnswer are lateinit and assigned only in initView, so this must be called
     * after the view is created; otherwise it throws UninitializedPropertyAccessException.
     */
    fun setInfo(question: String, desc: String) {
        tvTitle.text = question
        tvAnswer.text = desc
    }
}
