/*
 * Shows the intro screen before the screening questionnaire. Its button reports a
 * "fillScreeningForm" event and opens the questionnaire route with this screen's extras and a
 * bottom slide animation. Meanwhile a description loaded by the view model fills tvTime.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.CriticalScreeningQuestionViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CriticalScreeningQuestionIntroActivity : BaseActivity<CriticalScreeningQuestionViewModel, ViewBinding>() {

    @JvmField
    var type: Int = 0

    @JvmField
    var originPath: String = ""
    lateinit var tvStart: TextView
    lateinit var tvTime: TextView

    @JvmField
    var backAction: Int = 0 //返回后的动作


    @JvmField
    var fromMatchConsultType: Int = -1 //从哪里过来查看匹配顾问

    @JvmField
    var targetGroupId: String = ""

    override fun initView() {
        tvStart = findViewById(R.id.tv_start)
        tvTime = findViewById(R.id.tv_time)
        tvStart.setOnClickListener(View.OnClickListener { v: View? ->
            EventUploadManager.reportSensorData("fillScreeningForm", null)
            val postcard = ARouter.getInstance()
                    .build("/main/criticalscreeningquestionactivity")
                    .with(intent.extras)
                    .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
            // The activity is passed as the context so that ARouter can apply the withTransition
            // animations, which need an Activity.
            postcard.navigation(this@CriticalScreeningQuestionIntroActivity)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
        // The !! throws if the view model or its LiveData is null, and the observer is bound to
        // this activity's lifecycle.
        mViewModel?.userAnswerCriticalScreeningQuestion!!.observe(this, Observer { model ->
            tvTime.text = model.description
        })
        // Called after the observer is attached so that the loaded result reaches tvTime.
        mViewModel?.getUserAnswerCriticalScreeningQuestion_2()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_critical_screening_question_intro
    }
}
