/*
 * Bottom dialog offering schedule types to add. Only the busy-time row is wired: it opens the
 * add-busy-time route through ARouter before closing, and tv_dismiss just closes.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.cygnus_app_hybrid.R

class ChooseAddScheduleTypeDialog(context: Context) : BaseBottomDialog(context) {
    private lateinit var linearAddBusyTime: LinearLayout
    private lateinit var tvDismiss: TextView
    override fun layoutId(): Int = R.layout.dialog_choose_add_schedule_type

    override fun initView(view: View) {
        // The !! makes initView throw if either view is missing from the layout, instead of
        // failing later.
        tvDismiss = findViewById<TextView>(R.id.tv_dismiss)!!
        linearAddBusyTime = findViewById<LinearLayout>(R.id.lin_add_busy_time)!!
        tvDismiss.setOnClickListener {
            dismiss()
        }
        linearAddBusyTime.setOnClickListener {
            ARouter.getInstance().build("/consultant/addbusytimeactivity").navigation()
            dismiss()
        }
    }
}
