/*
 * Shows a two-page plan picker (a standard consult plan and a pure-text plan) as PlanFragment
 * pages in a ViewPager, with two segment buttons that switch pages. The plan held in
 * PayViewModel.choosePlanModel drives the name and price text, and the buy button and auto-pay
 * both pass that plan's id to PayDialogFragment. When launched with an sku_id,
 * checkDirectLaunchPay opens the tab that matches planType. The first choosePlanModel emission
 * then opens the pay dialog once. The launch type decides whether onResume loads unjoined
 * consultants and whether back goes to the group chat.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.TextUtils
import com.renlator.timkit.TIMRoomManager
import com.ralrato.baselib.adapter.JQFragmentPagerAdapter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.QMUILangHelper
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.utils.immersiveNavigationBarTrick2
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.PayViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityConsultingPlanListBinding
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper
import com.ralrato.cygnus_app_hybrid.ui.fragment.commodity.PayDialogFragment
import com.ralrato.cygnus_app_hybrid.ui.fragment.commodity.PlanFragment
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.ralrato.tell.utils.ext.finishActivitySaveHome

/**
 * 推荐的咨询套餐选择页面
 */
class RecommendConsultingPlanListActivity : BaseActivity<PayViewModel, ActivityConsultingPlanListBinding>() {
    /**
     * Index 0 is the standard plan and index 1 the pure-text plan; changeTabIndex indexes this
     * list, so the order must match the two segment buttons.
     */
    private val fragmentList = mutableListOf<BaseFragment<*, *>>()
    lateinit var  tvBuy: TextView
    private lateinit var adapter: JQFragmentPagerAdapter
    override fun getInflater(): (LayoutInflater) -> ActivityConsultingPlanListBinding = ActivityConsultingPlanListBinding::inflate
    lateinit var conBottomBuy: ConstraintLayout

    /**
     * Filled from the "id" extra. When it is empty the bottom buy bar is shown and the navigation
     * bar turns white; otherwise the bar is hidden.
     */
    @JvmField
    var targetGroupId = ""

    /**
     * From the "TYPE" extra: 0 makes onResume request unjoined consultants, and 1 makes back open
     * the current group's conversation.
     */
    @JvmField
    var type: Int = 0

    /**
     * From the "sku_id" extra. It is given to both PlanFragments, and a non-empty value triggers
     * one automatic pay dialog, after which the observer clears it.
     */
    @JvmField
    var skuId: String = ""


    /**
     * From the "planType" extra; it is matched against the ConsultPlanType values to pick the
     * starting tab.
     */
    @JvmField
    var productType: String = ""

    // 返回动作
    @JvmField
    var backAction = 0


    /**
     * pagerView当前的高度
     */
    var mVPHeight = -1

    override fun initView() {
        setTitleStr(R.string.choose_buy_plan)
        tvBuy = findViewById(R.id.tv_buy)
        conBottomBuy = findViewById(R.id.con_bottom_buy)
        fragmentList.add(PlanFragment.getInstance(VisitorConstant.ConsultPlanType.STANDARD_CONSULT_PLAN.value, skuId))
        fragmentList.add(PlanFragment.getInstance(VisitorConstant.ConsultPlanType.PURE_TEXT_PLAN.value, skuId))
        adapter = JQFragmentPagerAdapter(fragmentList, supportFragmentManager)
        viewBinding.vp.adapter = adapter
        adapter.notifyDataSetChanged()
        viewBinding.tvSegmentNormal.setOnClickListener {
            // Tapping the current tab returns early, so updateChoosePos is not called again for
            // the same page.
            if (viewBinding.vp.currentItem == 0) {
                return@setOnClickListener
            }
            changeTabIndex(0)
        }
        viewBinding.tvSegmentText.setOnClickListener {
            if (viewBinding.vp.currentItem == 1) {
                return@setOnClickListener
            }
            changeTabIndex(1)
        }
        // post runs after layout, so the measured height is read here; until then mVPHeight stays
        // -1.
        viewBinding.vp.post {
            mVPHeight = viewBinding.vp.height
        }
        mViewModel?.cancelHistoryOrder()
        mViewModel!!.choosePlanModel.observe(this@RecommendConsultingPlanListActivity, {

            viewBinding.tvPlanDesc.text = it.skuFullName
            val ss1 = RelativeSizeSpan(1.5f) //设置字体大小 参数为1表示和正常字体大小相同，设置2表示正常字体大小的两倍
            val styleSpan = StyleSpan(Typeface.BOLD)
            if (TextUtils.isEmpty(it.discountPrice)) {
                // The span starts at index 1, so the first character keeps normal styling and the
                // rest is bold at 1.5x size.
                val ss2 = SpannableString("${QMUILangHelper.regularizePrice2(it.price)}")
                ss2.setSpan(styleSpan, 1, ss2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss2.setSpan(ss1, 1, ss2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                viewBinding.tvNowPrice.text = ss2
            } else {
                val ss2 = SpannableString(
                    "券后价 ${QMUILangHelper.regularizePrice2(it.discountPrice)}"
                )
                // "券后价 " is 4 characters, so start 5 also skips the first character of the price,
                // matching the plain-price branch.
                ss2.setSpan(styleSpan, 5, ss2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss2.setSpan(ss1, 5, ss2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                viewBinding.tvNowPrice.text = ss2
            }
            //如果有skuId，直接执行支付操作
            if (!TextUtils.isEmpty(skuId)) {
                launchPay()
                skuId = ""
            }
        })

        if(targetGroupId.isEmpty()) {
            conBottomBuy.visibility = View.VISIBLE
            window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        } else {
            conBottomBuy.visibility= View.GONE
        }

        //确定购买
        tvBuy.clickWithTrigger(time =1_000) {
            launchPay()
        }

        // Each emission reports a PAY view-match event and, if a plan is chosen, opens the
        // consultant chooser.
        mViewModel!!.hasRecommendConsultant.observe(this, {
            reChooseConsultClick(it)
        })

        // This is called after the observers are registered, so the tab switch for the deep-linked
        // plan happens with the listeners in place.
        checkDirectLaunchPay()
    }

    /**
     * Does nothing while no plan has been chosen; otherwise it shows the pay dialog for that
     * plan's id.
     */
    fun launchPay() {
        if (mViewModel!!.choosePlanModel.value != null) {
            PayDialogFragment.show(0, mViewModel!!.choosePlanModel.value!!.id, supportFragmentManager, "")
        }
    }


    /**
     * Any index other than 0 styles tab 1, but fragmentList[index] then throws for anything
     * outside 0..1. After switching pages, the selected PlanFragment's updateChoosePos is called.
     */
    fun changeTabIndex(index: Int) {
        if (index == 0) {
            viewBinding.tvSegmentNormal.setBackgroundResource(R.drawable.shape_radius_10_bg_white_stroke_line)
            viewBinding.tvSegmentNormal.setTextColor(ContextCompat.getColor(this, R.color.black))
            viewBinding.tvSegmentText.background = null
            viewBinding.tvSegmentText.setTextColor(ContextCompat.getColor(this, R.color.color90))
            viewBinding.vp.currentItem = 0
        } else {
            viewBinding.tvSegmentNormal.background = null
            viewBinding.tvSegmentNormal.setTextColor(ContextCompat.getColor(this, R.color.color90))
            viewBinding.tvSegmentText.setBackgroundResource(R.drawable.shape_radius_10_bg_white_stroke_line)
            viewBinding.tvSegmentText.setTextColor(ContextCompat.getColor(this, R.color.black))
            viewBinding.vp.currentItem = 1
        }
        val baseFragment = fragmentList[index]
        when (baseFragment) {
            is PlanFragment -> {
                baseFragment.updateChoosePos()
            }
            else -> {

            }
        }
    }

    fun checkDirectLaunchPay() {
        // Without an skuId there is no deep-linked plan, so the page stays on its default tab.
        if (TextUtils.isEmpty(skuId)) {
            return
        }
        // A productType that matches neither value leaves the first page showing and skips
        // updateChoosePos.
        if (VisitorConstant.ConsultPlanType.STANDARD_CONSULT_PLAN.value == productType) {
            changeTabIndex(0)
        } else if (VisitorConstant.ConsultPlanType.PURE_TEXT_PLAN.value == productType) {
            changeTabIndex(1)
        }
    }

    fun reChooseConsultClick(hasRecommendConsult: Boolean) {
        SensorDataHelper.reportViewMatchReport(SensorDataHelper.ViewMatchReportEnum.PAY)
        if (mViewModel!!.choosePlanModel.value == null) {
            return
        }


        // Starts the chooser for a result with request code 101, sending the chosen plan id as
        // sku_id.
        ARouter.getInstance().build("/visitor/chooseconsultantactivity")
                .withString("match_consult", "2")
                .withString("sku_id", mViewModel!!.choosePlanModel.value!!.id)
                .navigation(this@RecommendConsultingPlanListActivity, 101)

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the consultant data is requested again
        // each time the page returns to the foreground.
        if(type == 0) {
            mViewModel?.getUnJoinConsultant()
        }
    }

    override fun onBackPressed() {

        // With type 1, back finishes this page through finishActivitySaveHome and opens the chat
        // for CacheUtil's current group id instead of the normal back behaviour.
        if (type == 1) {
            finishActivitySaveHome()
            TIMRoomManager.arouteToConversationActivity(
                    "/visitor/CHAT_ACTIVITY",
                    CacheUtil.get().getCurrentGroupId());
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so the window already exists when the navigation bar
        // styling is applied.
        immersiveNavigationBarTrick2(this);
    }

    override fun useDefaultImmersiveNavBar(): Boolean {
        return false
    }
}
