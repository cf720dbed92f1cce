/*
 * Bottom dialog with three rows that each dismiss it first. The dismiss row does nothing more. The
 * two schedule rows then navigate through ARouter to the same route, differing only in the Int
 * extra "TYPE".
 */
package com.ralrato.baselib.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.R

class ChooseCreateVideoChatDialog(context: Context) : BaseBottomDialog(context) {

    private lateinit var tvDismiss: TextView
    private lateinit var linearReserveTime: LinearLayout
    private lateinit var linearStartNow: LinearLayout


    override fun layoutId(): Int {
        return R.layout.dialog_choose_create_video_chat_type
    }

    override fun initView(view: View) {
        // The !! assertions throw a NullPointerException as soon as initView runs on a layout
        // missing any of these ids.
        tvDismiss = findViewById<TextView>(R.id.tv_dismiss)!!
        linearReserveTime = findViewById<LinearLayout>(R.id.lin_reserve_time)!!
        linearStartNow = findViewById<LinearLayout>(R.id.lin_start_now)!!
        tvDismiss.setOnClickListener {
            dismiss()
        }
        linearReserveTime.setOnClickListener {
            dismiss()
            // The reserve-time row sends TYPE 0; the start-now row below sends TYPE 1 to the same
            // destination.
            ARouter.getInstance()
                    .build("/consultant/CREATESCHEDULEBYTIMEACTIVITY")
                    .withInt("TYPE", 0)
                    .navigation()
        }
        linearStartNow.setOnClickListener {
            dismiss()
            ARouter.getInstance()
                    .build("/consultant/CREATESCHEDULEBYTIMEACTIVITY")
                    .withInt("TYPE", 1)
                    .navigation()
        }


    }

}
