/*
 * Shows one visitor's profile as a list. A header holds the name, sex and birth date, remark, talk
 * preferences and the first plan. The rows are menu entries, and a footer shows the registration
 * time. initView inflates the header and footer and wires the clicks, then calls scribe. scribe
 * registers its LiveData observers before it requests the simple profile for groupId. Each profile
 * result then triggers the plan, talk-preference and consent requests, whose observers fill the
 * header and rebuild the menu. The remark editor is opened for a result, and onActivityResult
 * writes the returned name back into the header and the cached profile.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.ralrato.baselib.model.TalkPreferenceModel
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.model.ViewProfileInfoMenu
import com.ralrato.baselib.model.VisitorProfileModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.ralrato.baselib.utils.DateUtil
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.VisitorProfileAdapter
import com.ralrato.cygnus_app_hybrid.arch.VisitorProfileViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory

/**
 * 建档详情
 */
class VisitorProfileDetailActivity : BaseActivity<VisitorProfileViewModel, ViewBinding>() {

    lateinit var rvData: RecyclerView
    /**
     * Visitor id sent as "id" to most routes opened here and to getVisitorSimpleProfile. It must
     * hold its value by the time initView runs scribe, because the load request reads it once
     * there.
     */
    @JvmField
    var groupId: String = ""
    /**
     * Holds the header view, the menu rows built by initMenu and the footer view.
     */
    lateinit var adapter: VisitorProfileAdapter
    lateinit var headerView: View
    lateinit var footerView: View

    lateinit var tvName: TextView  /* 姓名 */
    lateinit var tvInfo: TextView  /* 基本信息 */
    lateinit var tvRemarkName: TextView  /*  备注名称 */
    lateinit var constrainRemarkName: ConstraintLayout  /*  备注名称 */
    lateinit var planGroup: Group  /* 套餐 */
    lateinit var tvDetailProfile: TextView  /* 详细档案 */

    lateinit var tvTalkWay: TextView /* 沟通方式 */
    lateinit var tvTalkTime: TextView /* 集中时段 */
    lateinit var ivPlanStatus: ImageView /*  订单状态 */
    lateinit var tvPlanInfo: TextView /* 套餐信息 */


    lateinit var tvRegisterTime: TextView  /* 登记时间 */


    override fun getLayoutId(): Int = R.layout.activity_visitor_profile_detail

    /**
     * Order matters: the header and footer must be inflated and their lateinit fields assigned
     * before scribe, because scribe's observers write into those views.
     */
    override fun initView() {

        rvData = findViewById(R.id.rv_data)
        rvData.layoutManager = LinearLayoutManager(this)
        adapter = VisitorProfileAdapter()
        rvData.adapter = adapter
        rvData.edgeEffectFactory = DefaultEdgeEffectFactory()
        rvData.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        headerView = LayoutInflater.from(this).inflate(R.layout.adapter_visitor_profile_base_info, rvData, false)

        tvName = headerView.findViewById(R.id.tv_name)
        tvInfo = headerView.findViewById(R.id.tv_info)
        tvRemarkName = headerView.findViewById(R.id.tv_remark_name)
        planGroup = headerView.findViewById(R.id.group_plan)
        tvDetailProfile = headerView.findViewById(R.id.tv_detail_profile)
        tvTalkWay = headerView.findViewById(R.id.tv_talk_way)
        tvTalkTime = headerView.findViewById(R.id.tv_talk_time)
        ivPlanStatus = headerView.findViewById(R.id.iv_plan_status)
        tvPlanInfo = headerView.findViewById(R.id.tv_plan_info)
        constrainRemarkName = headerView.findViewById(R.id.remark_name)

        // Opens the remark editor for a result with request code 100, which onActivityResult
        // matches. The current remark comes from the cached profile value and is null while no
        // profile has arrived.
        constrainRemarkName.setOnClickListener {
            ARouter.getInstance().build("/main/visitorremarkactivity")
                .withString("id", groupId)
                .withString("user_name", getMViewModel()!!.visitorProfileData.value?.remark)
                .navigation(this, 100)
        }

        tvDetailProfile.setOnClickListener {
            ARouter.getInstance().build("/main/visitorbaseprofileactivity")
                .withString("id", groupId)
                .navigation()
        }

        adapter.addHeaderView(headerView)

        footerView = LayoutInflater.from(this).inflate(R.layout.footer_visitor_profile_register_time, rvData, false)
        tvRegisterTime = footerView.findViewById(R.id.tv_register_time)
        adapter.addFooterView(footerView)

        // Each row's data is cast to ViewProfileInfoMenu and dispatched on its title string
        // resource, the second constructor argument used in initMenu. A title with no branch here
        // does nothing on click.
        adapter.setOnItemClickListener { ada, view, i ->
            val data = adapter.getItem(i).data as ViewProfileInfoMenu
            when (data.title) {
                R.string.consultant_prefrence -> {
                    ARouter.getInstance().build("/main/viewconsultantprefenceactivity")
                        .withString("id", groupId)
                        .navigation()
                }

                R.string.emergency_contact -> {
                    ARouter.getInstance().build("/main/viewemergencycontactactivity")
                        .withString("id", groupId)
                        .navigation()
                }

                R.string.informed_consent -> {
                    ARouter.getInstance().build("/main/informedconsentactivity")
                        .withString("id", groupId)
                        .navigation()
                }

                R.string.consult_plan -> {
                    ARouter.getInstance().build("/main/viewvisitorconsultplanactivity")
                        .withString("id", groupId)
                        .navigation()
                }

                // The consult target and memo routes carry no id. They open only when the cached
                // visitorInfo exists and its isExist is true; otherwise a toast is shown instead.
                R.string.rc_ext_plugin_consult_target -> {
                    // 咨询目标
                    if (CacheUtil.get().visitorInfo == null || !CacheUtil.get().visitorInfo.isExist) {
                        // 游客已不在群里，提示无法查看
                        ToastUtils.showLong(R.string.you_leave_roon_cant_view_that)
                    } else {
                        ARouter.getInstance().build("/main/SETCONSULTTARGETACTIVITY").navigation()
                    }
                }

                R.string.rc_ext_plugin_memo -> {
                    // 重点关注
                    if (CacheUtil.get().visitorInfo == null || !CacheUtil.get().visitorInfo.isExist) {
                        // 游客已不在群里，提示无法查看
                        ToastUtils.showLong(R.string.you_leave_roon_cant_view_that)
                    } else {
                        ARouter.getInstance().build("/main/MEMOLISTACTIVITY").navigation()
                    }
                }
                R.string.risk_report -> {
                    // 风险报告
                    ARouter.getInstance().build("/main/RISKREPORTINTROACTIVITY")
                            .withString("id", groupId)
                            .navigation()
                }
            }
        }

        scribe()
    }

    /**
     * All observers are registered before the request at the end, so the first profile result is
     * handled.
     */
    fun scribe() {
        // Every profile emission issues three follow-up requests keyed by the profile's id, then
        // refills the header and footer from the same model.
        getMViewModel()?.visitorProfileData!!.observe(this) {
            // 当游客ID获取完成之后，请求游客的咨询计划
            getMViewModel()?.getVisitorConsultPlan(it.id)
            // 请求沟通偏好等信息
            getMViewModel()?.getTalkPreference(it.id)
            getMViewModel()?.getInformedConsent(it.id)
            initBaseInfo(it)
        }

        getMViewModel()?.talkPreferenceModel!!.observe(this) {
            // Talk preferences arrive as JSON text and are parsed here. A null model leaves both
            // preference lines unchanged.
            val model = JSON.parseObject(it, TalkPreferenceModel::class.java)
            val arrWay = arrayOf(
                getString(R.string.text_msg),
                getString(R.string.voice_message),
                getString(R.string.voice_chat),
                getString(R.string.video_chat)
            )
            if (model != null) {
                val wayBuilder = StringBuilder("可接受的沟通方式：")
                if (!TextUtils.isEmpty(model.talkWay)) {
                    // Each comma-separated piece is a number that indexes arrWay, and empty pieces
                    // are skipped. For example, "0,2" appends the text_msg string, "、", the
                    // voice_chat string and "、".
                    model.talkWay.split(",").forEach {
                        if (!TextUtils.isEmpty(it)) {
                            wayBuilder.append(arrWay[it.toInt()])
                            wayBuilder.append("、")
                        }
                    }
                } else {
                    wayBuilder.append("未选择、")
                }
                // Both branches end with "、", so dropping the last character always strips it. For
                // example, "…：未选择、" becomes "…：未选择".
                tvTalkWay.text = wayBuilder.substring(0, wayBuilder.length - 1)

                val arrTime = arrayOf(
                    getString(R.string.day9_12),
                    getString(R.string.day12_16),
                    getString(R.string.night16_20),
                    getString(R.string.night20_23)
                )
                val timeBuilder = StringBuilder("期望集中沟通时段：")
                if (!TextUtils.isEmpty(model.talkTime)) {
                    // Same scheme as the talk way: each number indexes arrTime, and a separator is
                    // removed afterwards.
                    model.talkTime.split(",").forEach {
                        if (!TextUtils.isEmpty(it)) {
                            timeBuilder.append(arrTime[it.toInt()])
                            timeBuilder.append("、")
                        }
                    }
                } else {
                    timeBuilder.append("未选择、")
                }
                tvTalkTime.text = timeBuilder.substring(0, timeBuilder.length - 1)
            }
        }

        getMViewModel()?.visitorInformedConsentData!!.observe(this) {
            if (it != null) {
                // A null consent model or a null acceptInformedConsent flag counts as not agreed,
                // so the consent row shows "待同意".
                if (it.acceptInformedConsent != null && it.acceptInformedConsent!!) {
                    initMenu(true)
                } else {
                    initMenu(false)
                }
            } else {
                initMenu(false)
            }
        }

        getMViewModel()?.visitorProfilePlanData!!.observe(this) {
            if (it != null) {
                // An empty list hides the plan group. A null list leaves the group's visibility as
                // it was.
                if (it.isEmpty()) {
                    planGroup.visibility = View.GONE
                } else {
                    planGroup.visibility = View.VISIBLE
                    /* 取列表中第一个套餐 */
                    val model = it.first()
                    // Only the first plan is shown, as its product name, the end time from
                    // VisitorConstant and " 到期".
                    tvPlanInfo.text = model.productName + " " + VisitorConstant.translatePlanEndTimeNoUnit(model) + " 到期"
                    // A useStatus of 1 or 2 shows the online drawable. Any other value shows the
                    // leave drawable.
                    when (model.useStatus) {
                        1, 2 -> {
                            ivPlanStatus.setImageResource(R.drawable.online)
                        }
                        else -> {
                            ivPlanStatus.setImageResource(R.drawable.leave)
                        }
                    }
                }
            }
        }

        getMViewModel()?.getVisitorSimpleProfile(groupId)
    }


    /* 初始化菜单 */
    fun initMenu(agreement: Boolean) {
        // The whole menu is rebuilt and handed to setNewInstance on each consent emission,
        // replacing the previous rows. The fixed order is consult target, memo, plan, preference,
        // consent, emergency contact, risk report. Only the consent row's status text depends on
        // agreement.
        val listMenu = ArrayList<VisitorProfileModel>()

        // The second argument of each ViewProfileInfoMenu is the title that the click listener in
        // initView switches on. A new row needs a matching branch there before it can be opened.
        val planLine = ViewProfileInfoMenu(R.string.package_line, R.string.consult_plan) // 咨询套餐
        val prefrence = ViewProfileInfoMenu(R.string.questionnaire, R.string.consultant_prefrence) // 咨询偏好
        val contactLine = ViewProfileInfoMenu(
            R.string.the_address_book,
            R.string.emergency_contact
        ) // 紧急联系人
        val assessReport = ViewProfileInfoMenu(R.string.feedback_line, R.string.risk_report) // 风险报告
        val consultTarget = ViewProfileInfoMenu(R.string.focus_2_line, R.string.rc_ext_plugin_consult_target)  // 咨询目标
        val memoList = ViewProfileInfoMenu(R.string.draft_line, R.string.rc_ext_plugin_memo) // 重点关注列表

        /* 加入菜单 */
        listMenu.add(VisitorProfileModel(2, consultTarget))
        listMenu.add(VisitorProfileModel(4, memoList))
        listMenu.add(VisitorProfileModel(1, planLine))
        listMenu.add(VisitorProfileModel(2, prefrence))

        if (agreement) {
            listMenu.add(VisitorProfileModel(3, ViewProfileInfoMenu(R.string.agreement, R.string.informed_consent, "已同意")))
        } else {
            listMenu.add(VisitorProfileModel(3, ViewProfileInfoMenu(R.string.agreement, R.string.informed_consent, "待同意")))
        }

        listMenu.add(VisitorProfileModel(4, contactLine))
        listMenu.add(VisitorProfileModel(1, assessReport))

        adapter.setNewInstance(listMenu)
    }

    /**
     * Runs on every profile emission and overwrites the name, info line, remark and footer text.
     */
    fun initBaseInfo(it: UserInfoModel) {
        tvName.text = it.nickname
        // 性别
        val sex = when (it.sex) {
            // Sex codes are 0 for male, 1 for female and 2 for secret. Any other value gives an
            // empty string, so the info line then starts with " | ".
            0 -> {
                getString(R.string.male)
            }

            1 -> {
                getString(R.string.female)
            }

            2 -> {
                getString(R.string.sex_secret)
            }

            else -> {
                ""
            }
        }

        // A missing birth shows "未知". Otherwise it is reformatted as yyyy-MM-dd.
        if (it.birth == null) {
            tvInfo.text = "$sex | 未知"
        } else {
            tvInfo.text = "$sex | " + DateUtil.timestampToString(it.birth!!, "yyyy-MM-dd")
        }
        tvRemarkName.text = it.remark
        // createTime is shown as received, while birth is formatted as a date.
        tvRegisterTime.text = getString(R.string.visitor_register_time) + " " + it.createTime
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result from the remark editor (code 100) that returns RESULT_OK with data is
        // applied.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing "user_name" extra sets the header text to null.
            tvRemarkName.text = data.getStringExtra("user_name")
            // Mutating the cached value does not notify LiveData, so the observers do not rerun.
            // The next remark click still passes the new name, and a missing extra leaves the
            // cached remark unchanged.
            data.getStringExtra("user_name")?.let { getMViewModel()?.visitorProfileData?.value?.remark = it }
        }
    }
}
