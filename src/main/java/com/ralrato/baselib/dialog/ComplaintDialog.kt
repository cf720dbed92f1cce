package com.ralrato.baselib.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralrato.base.style.R

/**
 * Open bottom dialog with complaint and cancel rows. Unlike ChooseSystemMessageDialog, the dialog
 * is dismissed before the onComplaint hook runs.
 */
open class ComplaintDialog(context: Context) : BaseBottomDialog(context) {

    lateinit var tvComplaint: TextView
    lateinit var tvCancel: TextView

    override fun layoutId(): Int {

        return R.layout.dialog_complaint
    }

    override fun initView(view: View) {
        setCanceledOnTouchOutside(true)
        tvComplaint = findViewById<TextView>(R.id.tv_complaint)!!

        tvCancel = findViewById<TextView>(R.id.tv_cancel)!!

        tvComplaint.setOnClickListener {
            dismiss()
            onComplaint()
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * No-op by default; subclasses supply the complaint action.
     */
    open fun onComplaint(){
    }
}
