/*
 * Shows a confirmation screen after a visitor completes their profile. Its single button closes
 * the screen and reports the click to the analytics tracker.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.widget.TextView

import com.ralrato.baselib.arch.BaseViewModel
import androidx.viewbinding.ViewBinding
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class VisitorProfileCompleteDoneActivity : BaseActivity<BaseViewModel, ViewBinding>() {

    lateinit var tvViewProfile: TextView
    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_profile_complete_done
    }

    override fun initView() {
        tvViewProfile = findViewById(R.id.tv_view_profile)

        tvViewProfile.setOnClickListener {
            // The button only finishes this activity, and no result is set before it closes.
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
