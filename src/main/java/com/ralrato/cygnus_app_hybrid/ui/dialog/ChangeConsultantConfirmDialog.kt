/*
 * Bottom dialog asking to confirm a consultant change. Cancel closes it, while confirm only
 * invokes clickEvent and leaves closing to that callback. The message text is set through
 * setDialogContent.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.cygnus_app_hybrid.R

class ChangeConsultantConfirmDialog(
    context: Context,
    val clickEvent: () -> Unit
) : BaseBottomDialog(context) {

    override fun layoutId(): Int {
        return R.layout.layout_bottom_dialog_change_consultant
    }

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.tv_change_dialog_cancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_change_dialog_confirm).setOnClickListener {
            clickEvent()
        }
        tvContent = view.findViewById<TextView>(R.id.tv_change_content)
    }

    private lateinit var tvContent: TextView

    /**
     * Call only after initView has run, since tvContent is lateinit and assigned there.
     */
    fun setDialogContent(content: String) {
        tvContent.text = content
    }

}
