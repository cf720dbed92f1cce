/*
 * A visitor screen that takes an optional code and moves on to the personal-info editing route.
 * initView looks up the views by id and wires two click handlers. The confirm handler passes the
 * typed text under "invote_code", and the skip handler passes nothing. Both then report the click
 * to Sensors analytics.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivityInviteCodeBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class InviteCodeActivity :
    BaseActivity<BaseViewModel, ActivityInviteCodeBinding>() {
    /**
     * These lateinit views are assigned only in initView, so reading them before that call throws.
     */
    lateinit var etInvoteCode: EditText
    lateinit var tvUseCode: TextView
    lateinit var tvJump: TextView
    override fun getInflater(): (LayoutInflater) -> ActivityInviteCodeBinding =
        ActivityInviteCodeBinding::inflate

    override fun initView() {
        setTitleStr(R.string.invote_code)
        etInvoteCode = findViewById(R.id.et_invote_code)
        tvUseCode = findViewById(R.id.tv_done)
        tvJump = findViewById(R.id.tv_jump)
        tvUseCode.setOnClickListener {
            // The text is sent as typed, with no trimming or emptiness check, so a blank field
            // still sends an empty string.
            ARouter.getInstance().build("/visitor/editpersionalinfoactivity").withString(
                "invote_code",
                etInvoteCode.text.toString()
            )
                .navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvJump.setOnClickListener {
            // Skipping builds the same route without the extra, so the target screen gets no code
            // value at all.
            ARouter.getInstance().build("/visitor/editpersionalinfoactivity").navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }
}
