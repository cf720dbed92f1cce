/*
 * Shows the closing screen of the screening questions with one button that forwards to the route
 * in originPath, handing on all extras this screen was started with, and then closes itself. The
 * button label depends on fromMatchConsultType, and the matching Autowired injector in this
 * package fills the fields from intent extras.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import androidx.viewbinding.ViewBinding
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CriticalScreeningQuestionDoneActivity : BaseActivity<BaseViewModel, ViewBinding>() {
    @JvmField
    var type: Int = 0

    @JvmField
    var originPath: String = ""
    lateinit var tvStart: TextView

    @JvmField
    var backAction: Int = 0 //返回后的动作

    @JvmField
    var fromMatchConsultType: Int = -1//从哪里过来查看匹配顾问

    @JvmField
    var targetGroupId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_critical_screening_question_done
    }

    override fun initView() {
        tvStart = findViewById(R.id.tv_start)
        // -1 is the value kept when no "match_consult" extra arrived. The two branches differ only
        // in the button label, and the click action is the same in both.
        if (fromMatchConsultType != -1) {
            tvStart.setText(R.string.match_consultant_)
            tvStart.setOnClickListener(View.OnClickListener { v: View? ->
                val postcard = ARouter.getInstance()
                        .build(originPath)
                        .with(intent.extras)
                        .greenChannel()
                // greenChannel skips ARouter interceptors, and finishing after navigating keeps
                // this screen off the back stack.
                postcard.navigation()
                finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            })
        } else {
            tvStart.setText(R.string.choose_buy_plan)
            tvStart.setOnClickListener(View.OnClickListener { v: View? ->
                val postcard = ARouter.getInstance().build(originPath).with(intent.extras).greenChannel()
                postcard.navigation()
                finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            })
        }
    }

}
