package com.ralrato.baselib.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralrato.baselib.R

/**
 * Open bottom dialog that subclasses extend by overriding changeConsultant. The change row calls
 * that hook before dismissing, while cancel only dismisses.
 */
open class  ChooseSystemMessageDialog (context: Context) : BaseBottomDialog(context) {
    override fun layoutId(): Int {

        return R.layout.dialog_choose_system_message
    }

    override fun initView(view: View) {
        setCanceledOnTouchOutside(true)
        val tvChangeConsultant = findViewById<TextView>(R.id.tv_change_consultant)!!
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)!!

        tvChangeConsultant.setOnClickListener {
            changeConsultant()
            dismiss()
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Empty by default, so the change row merely closes the dialog unless a subclass overrides
     * this.
     */
    open fun changeConsultant() { }
}
