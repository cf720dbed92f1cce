/*
 * Bottom dialog that offers four reasons as text rows. Once the views are bound, addListener makes
 * each row dismiss the dialog and pass that row's index to the callback.
 */
package com.ralrato.baselib.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralrato.base.style.R

class ChoiceReasonForConsultantDialog(context: Context) : BaseBottomDialog(context) {
    var tv_reply_slow: TextView? = null
    var tv_contact: TextView? = null
    var tv_professional: TextView? = null
    var tv_othder_reason: TextView? = null

    override fun layoutId(): Int {
        return R.layout.dialog_choice_reason_for_consultant
    }

    override fun initView(view: View) {
        tv_reply_slow = view.findViewById(R.id.tv_reply_slow)
        tv_contact = view.findViewById(R.id.tv_contact)
        tv_professional = view.findViewById(R.id.tv_professional)
        tv_othder_reason = view.findViewById(R.id.tv_othder_reason)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Indexes are 0 for reply slow, 1 for contact, 2 for professional and 3 for other reason. The
     * views are null until initView runs, so calling this earlier attaches no listeners through
     * the ?. calls.
     */
    fun addListener(choice: (Int) -> Unit) {
        tv_reply_slow?.setOnClickListener {
            dismiss()
            choice(0)
        }
        tv_contact?.setOnClickListener {
            dismiss()
            choice(1)
        }
        tv_professional?.setOnClickListener {
            dismiss()
            choice(2)
        }
        tv_othder_reason?.setOnClickListener {
            dismiss()
            choice(3)
        }
    }
}
