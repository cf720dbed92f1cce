/*
 * Bottom dialog with a fixed layout whose only wired action is the tv_deter view, which closes it.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.cygnus_app_hybrid.R

class ChangeAppointSchedulePrivateDialog(context: Context) : BaseBottomDialog(context) {
    override fun layoutId(): Int {
        return R.layout.dialog_change_appoint_schedule_privaty
    }

    override fun initView(view: View) {
        // With ?., a missing tv_deter leaves the dialog without this listener rather than
        // throwing.
        findViewById<TextView>(R.id.tv_deter)?.setOnClickListener {
            dismiss()
        }
    }
}
