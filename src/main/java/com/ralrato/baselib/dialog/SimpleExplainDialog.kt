/*
 * Bottom dialog that shows one answer text set through setInfo and closes when the cancel view is
 * tapped, with clicks passed through clickWithTrigger.
 */
package com.ralrato.baselib.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.ralrato.base.style.R
import com.ralrato.baselib.utils.clickWithTrigger

/**
 * 底部对话框
 *
 */
class SimpleExplainDialog(context: Context) : BaseBottomDialog(context) {


    lateinit var tvTitle: TextView
    lateinit var tvAnswer: TextView

    override fun layoutId(): Int {
        return R.layout.dialog_simple_explain
    }

    override fun initView(view: View) {
        tvAnswer = view.findViewById(R.id.tv_answer)
        view.findViewById<TextView>(R.id.tv_cancel).clickWithTrigger {
            dismiss()
        }
    }

    /**
     * Needs initView to have run first, because tvAnswer is lateinit and reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    fun setInfo(desc: String) {
        tvAnswer.text = desc
    }
    
}
