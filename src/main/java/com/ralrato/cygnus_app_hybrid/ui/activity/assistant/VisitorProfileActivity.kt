/*
 * Shows a visitor's profile for groupId, with rows that open remark editing, the consult plan, the
 * risk report, the detailed profile and consultant assignment. initView binds the views and
 * observes two LiveData streams from the view model: profile data goes to initBaseInfo and consult
 * info to StartConsultInfoObserver. It then requests the profile for groupId, so groupId must
 * already hold its value when initView runs. A remark edit comes back through onActivityResult
 * with request code 100 and updates both the label and the cached profile.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.DateUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.VisitorProfileViewModel

class VisitorProfileActivity : BaseActivity<VisitorProfileViewModel, ViewBinding>() {

    /**
     * A plain field with no accessors. It stays empty when nothing assigns an id, and in that case
     * every route below receives an empty "id".
     */
    @JvmField
    var groupId = ""
    lateinit var tvName: TextView
    lateinit var tvInfo: TextView
    lateinit var tvRemarkName: TextView

    lateinit var tvTalkWay: TextView
    lateinit var tvTalkTime: TextView
    lateinit var ivPlanStatus: ImageView
    lateinit var tvPlanInfo: TextView
    lateinit var talkGroup: Group
    lateinit var planGroup: Group
    lateinit var tvRegisterTime: TextView

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_profile
    }

    override fun initView() {
        tvName = findViewById(R.id.tv_name)
        tvInfo = findViewById(R.id.tv_info)
        tvRemarkName = findViewById(R.id.tv_remark_name)
        // tvDetailProfile and the remaining layout fields are declared at the bottom of the class.
        tvDetailProfile = findViewById(R.id.tv_detail_profile)
        tvTalkWay = findViewById(R.id.tv_talk_way)
        tvTalkTime = findViewById(R.id.tv_talk_time)
        ivPlanStatus = findViewById(R.id.iv_plan_status)
        tvPlanInfo = findViewById(R.id.tv_plan_info)
        talkGroup = findViewById(R.id.group_talk)
        planGroup = findViewById(R.id.group_plan)
        tvRegisterTime = findViewById(R.id.tv_register_time)

        // 隐藏咨询记录与计划信息
        talkGroup.visibility = View.GONE
        // Nothing in this class makes these groups visible again.
        planGroup.visibility = View.GONE

        constrainRemarkName = findViewById(R.id.remark_name)
        consultPlanLayout = findViewById(R.id.consult_plan_layout)
        riskReportLayout = findViewById(R.id.risk_report_layout)
        consultantMatchRedDot = findViewById(R.id.consultant_match_red_dot)
        tvConsultantMatchRightTitle = findViewById(R.id.tv_consultant_match_right_title)
        tvChoosePlanRightTitle = findViewById(R.id.tv_choose_plan_right_title)
        consultantMatchLayout = findViewById(R.id.consultant_match_layout)
        choosePlanLayout = findViewById(R.id.choose_plan_layout)


        // The !! throws if the view model or its LiveData is null. The profile is rendered
        // whenever the LiveData emits while this activity's lifecycle is active.
        mViewModel?.visitorProfileData!!.observe(this, {
            initBaseInfo(it)
        })

        // The observer receives this activity and writes its consultant and plan views directly.
        mViewModel?.visitorStartConsultInfo!!.observe(this, StartConsultInfoObserver(this))

        mViewModel?.getVisitorProfile(groupId)
        // Request code 100 must match the branch in onActivityResult. The current cached remark is
        // passed as "user_name", or null if no profile has loaded yet.
        constrainRemarkName.setOnClickListener(View.OnClickListener {
            ARouter.getInstance()
                .build("/main/visitorremarkactivity")
                .withString("id", groupId)
                .withString("user_name", mViewModel!!.visitorProfileData.value?.remark)
                .navigation(this, 100)
        })

        consultPlanLayout.setOnClickListener {
            ARouter.getInstance()
                .build("/main/viewvisitorconsultplanactivity")
                .withString("id", groupId)
                .navigation()
        }
        riskReportLayout.setOnClickListener {
            ARouter.getInstance()
                .build("/main/RISKREPORTINTROACTIVITY")
                .withString("id", groupId)
                .navigation()
        }
        tvDetailProfile.setOnClickListener {
            ARouter.getInstance()
                .build("/main/visitorbaseprofileactivity")
                .withString("id", groupId)
                .navigation()
        }
    }

    /**
     * Builds the "<sex> | <birth>" line. Codes 0, 1 and 2 map to strings, and any other code
     * leaves sex empty. For example, sex 1 with birth null gives the female string followed by " |
     * " and the unknown-age text. A non-null birth is formatted by DateUtil as yyyy-MM-dd.
     */
    fun initBaseInfo(it: UserInfoModel) {
        tvName.text = it.nickname
        var sex = ""
        when (it.sex) {
            0 -> sex = getString(R.string.male)
            1 -> sex = getString(R.string.female)
            2 -> sex = getString(R.string.sex_secret)
        }
        val isUnknownAge = it.birth == null
        if (isUnknownAge) {
            tvInfo.text = "$sex | 未知"
        } else {
            tvInfo.text = sex + " | " + DateUtil.timestampToString(it.birth!!, "yyyy-MM-dd")
        }
        tvRemarkName.text = it.remark
        tvRegisterTime.text = getString(R.string.visitor_register_time) + " " + it.createTime
    }

    /**
     * Only request 100 with RESULT_OK and non-null data is handled. The label takes the returned
     * "user_name" even if it is null, but the cached remark changes only when it is non-null. That
     * cached remark is what the next remark-screen launch sends.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        tvRemarkName.text = data.getStringExtra("user_name")
                        data.getStringExtra("user_name")?.let { mViewModel?.visitorProfileData?.value?.remark = it }
                    }
                }
            }
        }

    }

    /**
     * These fields are assigned in initView. The consultant-match and plan views among them are
     * also read and written by StartConsultInfoObserver.
     */
    lateinit var constrainRemarkName: ConstraintLayout
    lateinit var consultPlanLayout: ConstraintLayout
    lateinit var riskReportLayout: ConstraintLayout
    lateinit var tvDetailProfile: TextView
    lateinit var consultantMatchRedDot: TextView
    lateinit var tvConsultantMatchRightTitle: TextView
    lateinit var tvChoosePlanRightTitle: TextView
    lateinit var consultantMatchLayout: ConstraintLayout
    lateinit var choosePlanLayout: ConstraintLayout

}
