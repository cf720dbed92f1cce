/*
 * Shows one visitor's profile screen, looked up by groupId. initView first binds the views, then
 * registers observers on three view-model LiveData streams, then asks the view model to load the
 * profile. The streams are the base profile (name, sex and birth, registration time, remark), the
 * informed-consent state, and the consult state (consultant and plan rows). Each row routes
 * through ARouter to another screen, passing groupId under "id". The remark row is opened for
 * result, and onActivityResult writes the returned remark both to the label and into the cached
 * profile value, which the next remark launch reads.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.DateUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.VisitorProfileViewModel

/**
 * BaseActivity supplies mViewModel, typed as VisitorProfileViewModel, and uses getLayoutId for the
 * layout that initView searches.
 */
class VisitorProfileActivity : BaseActivity<VisitorProfileViewModel, ViewBinding>() {

    // Filled from the "id" extra
    @JvmField
    var groupId = ""

    /**
     * All of these are assigned in initView; touching one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvName: TextView
    lateinit var tvInfo: TextView
    lateinit var tvRemarkName: TextView
    lateinit var constrainRemarkName: ConstraintLayout
    lateinit var tvTime: TextView
    lateinit var constrainInformedConsent: ConstraintLayout
    lateinit var tvInformedStatus: TextView
    lateinit var consultantMatchRedDot: TextView
    lateinit var tvConsultantMatchRightTitle: TextView
    lateinit var tvChoosePlanRightTitle: TextView
    lateinit var consultantMatchLayout: ConstraintLayout
    lateinit var choosePlanLayout: ConstraintLayout
    lateinit var emergencyContactLayout: ConstraintLayout
    lateinit var consultantPrefenceLayout: ConstraintLayout

    override fun initView() {
        tvName = findViewById(R.id.tv_name)
        tvInfo = findViewById(R.id.tv_info)
        tvRemarkName = findViewById(R.id.tv_remark_name)
        constrainRemarkName = findViewById(R.id.remark_name)
        tvTime = findViewById(R.id.tv_time)
        constrainInformedConsent = findViewById(R.id.informed_consent_layout)
        emergencyContactLayout = findViewById(R.id.emergency_contact_layout)
        consultantPrefenceLayout =findViewById(R.id.consultant_prefence_layout)
        tvInformedStatus = findViewById(R.id.tv_informed_consent_status)
        consultantMatchRedDot = findViewById(R.id.consultant_match_red_dot)
        tvConsultantMatchRightTitle = findViewById(R.id.tv_consultant_match_right_title)
        tvChoosePlanRightTitle = findViewById(R.id.tv_choose_plan_right_title)
        consultantMatchLayout = findViewById(R.id.consultant_match_layout)
        choosePlanLayout = findViewById(R.id.choose_plan_layout)

        // Each emitted profile redraws the name, the sex and birth line, the registration time and
        // the remark through initBaseInfo.
        mViewModel?.visitorProfileData!!.observe(this, Observer {
            initBaseInfo(it)
        })

        // Only an explicit true shows "已同意" in color1f; a null payload, or a null or false
        // acceptInformedConsent, shows "待同意" in the other color.
        mViewModel?.visitorInformedConsentData!!.observe(this, Observer {
            if (it != null) {
                if (it.acceptInformedConsent == null || it.acceptInformedConsent == false) {
                    tvInformedStatus.text = "待同意"
                    tvInformedStatus.setTextColor(ContextCompat.getColor(this, R.color.colorf47714))
                } else {
                    tvInformedStatus.text = "已同意"
                    tvInformedStatus.setTextColor(ContextCompat.getColor(this, R.color.color1f))
                }
            } else {
                tvInformedStatus.text = "待同意"
                tvInformedStatus.setTextColor(ContextCompat.getColor(this, R.color.colorf47714))
            }
        })

        // The consultant row has three states: a present consultant shows its realName, else a
        // questionnaire history shows already_match_no_choose, else no_match_yet. Only the first
        // two show the red dot and attach a click that opens the assignment screen.
        mViewModel?.visitorStartConsultInfo!!.observe(this, Observer {
            var consultantInfo: ConsultDetailModel? = null
            var productInfo: MyPlanModel? = null
            // This keeps its false default when the payload is null, so a null payload lands in
            // the no-match branch.
            var existsQuestionnaire: Boolean? = false
            if (it != null) {
                consultantInfo = if (it.consultant != null) it.consultant else null
                productInfo = if (it.product != null) it.product else null
                existsQuestionnaire = it.existsQuestionnaireHistory
            }
            if (consultantInfo != null) {
                tvConsultantMatchRightTitle.text = consultantInfo.realName
                consultantMatchRedDot.visibility = View.VISIBLE
                consultantMatchLayout.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        ARouter.getInstance().build("/main/assignconsultantactivity")
                                .withString("id", groupId)
                                .navigation()
                    }

                })
            } else if (existsQuestionnaire == true) {
                // existsQuestionnaire is a Boolean?, so comparing it with true treats null the
                // same as false.
                tvConsultantMatchRightTitle.setText(R.string.already_match_no_choose)
                consultantMatchRedDot.visibility = View.VISIBLE
                consultantMatchLayout.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        ARouter.getInstance().build("/main/assignconsultantactivity")
                                .withString("id", groupId)
                                .navigation()
                    }

                })
            } else {
                tvConsultantMatchRightTitle.setText(R.string.no_match_yet)
                consultantMatchRedDot.visibility = View.GONE
            }


            // The plan row is set apart from the consultant branch: it shows productName when
            // there is a product, else no_buy_plan_yet.
            if (productInfo == null) {
                tvChoosePlanRightTitle.setText(R.string.no_buy_plan_yet)
            } else {
                tvChoosePlanRightTitle.text = productInfo.productName
            }

        })

        // This starts the load, and results come back through the observers above. groupId keeps
        // its empty default if no "id" was injected.
        mViewModel?.getVisitorProfile(groupId)

        constrainRemarkName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The editor is opened with request code 100, matched in onActivityResult. It gets
                // the cached remark as user_name, which is null if no profile has loaded yet.
                ARouter.getInstance().build("/main/visitorremarkactivity")
                        .withString("id", groupId)
                        .withString("user_name", mViewModel!!.visitorProfileData.value?.remark)
                        .navigation(this@VisitorProfileActivity, 100)
            }
        })

        // This row and the two below only open another screen with the same "id" extra, and expect
        // no result back.
        constrainInformedConsent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ARouter.getInstance().build("/main/informedconsentactivity")
                        .withString("id", groupId)
                        .navigation()
            }
        })

        emergencyContactLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ARouter.getInstance().build("/main/viewemergencycontactactivity")
                        .withString("id", groupId)
                        .navigation()
            }
        })

        consultantPrefenceLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                ARouter.getInstance().build("/main/viewconsultantprefenceactivity")
                        .withString("id", groupId)
                        .navigation()
            }
        })
    }

    /**
     * The sex code maps 0, 1 and 2 to the male, female and secret strings, and anything else, null
     * included, to an empty string. For example, sex 5 with no birth gives " | 未知".
     */
    fun initBaseInfo(it: UserInfoModel) {
        tvName.text = it?.nickname
        val sex = it?.sex
        val sexStr = when (sex) {
            0 -> getString(R.string.male)
            1 -> getString(R.string.female)
            2 -> getString(R.string.sex_secret)
            else -> ""
        }

        // Only a missing birth shows 未知. Any other value, a timestamp, goes through
        // timestampToString with the yyyy-MM-dd pattern.
        if (it?.birth == null) {
            tvInfo.text = "$sexStr | 未知"
        } else {
            tvInfo.text = "$sexStr | ${DateUtil.timestampToString(it.birth!!, "yyyy-MM-dd")}"
        }
        // A null createTime goes through the string template as the text "null".
        tvTime.text = "注册时间 ${it?.createTime}"

        tvRemarkName.text = it?.remark
    }

    /**
     * Results for other request codes, or without RESULT_OK, only reach the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 100 is the request code used when opening the remark editor
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The label takes the user_name extra even when it is null, but the cached remark is
            // overwritten only when the extra is non-null.
            if (data != null) {
                tvRemarkName.text = data.getStringExtra("user_name")
                // The cached value is changed in place rather than reloaded, so the next remark
                // launch passes the edited remark.
                data.getStringExtra("user_name")?.let { mViewModel?.visitorProfileData?.value?.remark = it }
            }
        }
    }

    /**
     * This layout must hold every view id that initView looks up.
     */
    override fun getLayoutId(): Int = R.layout.activity_visitor_profile
}
