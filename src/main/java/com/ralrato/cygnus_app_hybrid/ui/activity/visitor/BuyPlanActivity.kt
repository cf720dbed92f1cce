/*
 * Runs a plan checkout screen that loads plan details, an order, the matched consultant and usable
 * coupons through the view model, then pays through WeChat or Alipay. initView binds views and
 * listeners, calls scribe to attach every LiveData observer, and only then asks for the plan
 * detail and creates an order. Price data moves from the detail observer to the coupon request,
 * then to autoUseCoupon and calcWaitPrice, so the payable amount follows couponModel. Buying goes
 * through clickBuy, an optional coupon-use call and then launchPay. The pay-result observer
 * reports the purchase, routes onward by type and backAction, and finishes the screen.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.bytedance.applog.GameReportHelper
import com.ralrato.baselib.body.CreatePlanOrderBody
import com.ralrato.baselib.model.ConsultPlanAttrModel
import com.ralrato.baselib.model.CouponModel
import com.ralrato.baselib.model.OrderInfoModel
import com.ralrato.baselib.model.RecommendConsultPlanModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.ConstantEventTag
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.IMEIUtil
import com.ralrato.baselib.utils.Logger
import com.ralrato.baselib.utils.QMUILangHelper
import com.ralrato.baselib.utils.RoleType
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.RecommendPlanAttrAdapter
import com.ralrato.cygnus_app_hybrid.arch.ConsultPlanViewModel
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.tell.utils.ext.finishActivitySaveHome
import com.qq.gdt.action.GDTAction

import io.rong.imkit.utils.RongIMSendMsgHelper
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import org.json.JSONException
import org.json.JSONObject

class BuyPlanActivity : BaseActivity<ConsultPlanViewModel, ViewBinding>() {
    /**
     * Filled from the "id" extra by the injector; used in every detail, coupon, order, event and
     * payment request here.
     */
    @kotlin.jvm.JvmField
    var recommandPlanId = ""

    /**
     * Besides the title, type picks the pay-result route and whether a plan-type row leads the
     * attribute list.
     */
    @JvmField
    var type // 0：咨询方案； 1：服务详单
            = 0
    /**
     * Sent as "plan_from" in the appear event; stays -1 when the "from" extra is absent.
     */
    @JvmField
    var from = -1
    /**
     * Only read after a type-0 payment: any value above 0 bypasses the other routes, and 1 opens
     * the group chat.
     */
    @JvmField
    var backAction = 0
    /**
     * Read only by uploadSensorData: 1 and 3 pick their own source_page labels, and every other
     * value falls to the plan-list label.
     */
    @JvmField
    var payFrom = -1
    /**
     * Written by calcWaitPrice as the non-negative amount still to pay.
     */
    private var payPrice = "0.0"
    val WECHAT_PAY = 0
    val ALI_PAY = 1
    /**
     * Changed only by the two pay-row listeners; it also decides the resume status check and the
     * channel name in the purchase report.
     */
    var payType = WECHAT_PAY

    /**
     * Set when buy is tapped before an order id exists; the order observer clears it once and
     * resumes the purchase.
     */
    var waitCreateOrderFinish = false
    var couponModel // 需要使用的优惠券
            : CouponModel? = null
    var recommandPlanDetail: RecommendConsultPlanModel? = null
    /**
     * Chooses which screen the change-consultant link opens; it stays false until the
     * recommend-consultant observer fires.
     */
    private var hasRecommendConsult = false
    /**
     * Stays false until consultant data arrives; together with a visible consultant group, false
     * disables the buy button.
     */
    private var thisConsultServerStatus = false

    /**
     * view
     */
    lateinit var consultGroup: Group
    lateinit var tvAvailabileCoupon: TextView
    lateinit var tvArrow: IconFontTextView
    lateinit var tvRelaName: TextView
    lateinit var ivAvator: ImageView
    lateinit var tvLevel: TextView
    lateinit var tvCert: TextView
    lateinit var tvPlanTitle: TextView
    lateinit var tvPlanPrice: TextView
    lateinit var tvLimitedTimePreferential: TextView
    lateinit var tv7: TextView
    lateinit var tvChangeConsult: TextView
    lateinit var tvChangePlan: TextView
    lateinit var tvBuy: TextView
    lateinit var tvConsultCantServerTip: TextView
    lateinit var tvWaitPay: TextView
    lateinit var rvPlanAttr: RecyclerView
    lateinit var adapter: RecommendPlanAttrAdapter
    lateinit var cbWechat // 是否选择微信支付
            : CheckBox
    lateinit var cbAli // 是否选择支付宝支付
            : CheckBox
    lateinit var constraintWechatPay // 微信支付布局
            : ConstraintLayout
    lateinit var constraintAliPay // 支付宝支付布局
            : ConstraintLayout

    override fun initView() {
        consultGroup = findViewById(R.id.consult_group)
        tvChangeConsult = findViewById(R.id.tv_consult_title_change)
        tvRelaName = findViewById(R.id.tv_rela_name)
        ivAvator = findViewById(R.id.iv_avator)
        tvLevel = findViewById(R.id.tv_level)
        tvCert = findViewById(R.id.tv_cert)
        tvChangePlan = findViewById(R.id.tv_plan_change)
        tvConsultCantServerTip = findViewById(R.id.tv_consult_cant_server)
        tvPlanTitle = findViewById(R.id.tv_plan_title)
        tvBuy = findViewById(R.id.tv_buy)
        tvPlanPrice = findViewById(R.id.tv_plan_price)
        tvLimitedTimePreferential = findViewById(R.id.tv_limited_time_preferential)
        tv7 = findViewById(R.id.tv_7)
        tvAvailabileCoupon = findViewById(R.id.tv_coupon)
        tvArrow = findViewById(R.id.tv_arrow)
        tvWaitPay = findViewById(R.id.tv_wait_pay)
        adapter = RecommendPlanAttrAdapter()
        rvPlanAttr = findViewById(R.id.rv_plan_attr)
        rvPlanAttr.setLayoutManager(LinearLayoutManager(this))
        rvPlanAttr.setAdapter(adapter)
        constraintWechatPay = findViewById(R.id.constrain_wechat_pay)
        constraintAliPay = findViewById(R.id.constrain_ali_pay)
        cbWechat = findViewById(R.id.cb_wechat_pay)
        cbAli = findViewById(R.id.cb_ali_pay)
        //设置标题
        when (this.type) {
            0 -> tvPlanTitle.setText(R.string.choose_consult_plan)
            1 -> tvPlanTitle.setText(R.string.service_detail)
            else -> {}
        }
        // With no order id yet, the tap only shows loading and raises the flag; clickBuy runs
        // later from the order-info observer.
        tvBuy.setOnClickListener(View.OnClickListener {
            if (TextUtils.isEmpty(mViewModel!!.getOrderId())) {
                waitCreateOrderFinish = true
                showLoading()
                return@OnClickListener
            }
            clickBuy()
        })
        // Only reports and opens the plan list; this screen stays open underneath.
        tvChangePlan.setOnClickListener(View.OnClickListener {
            //从付款页面点击更换方案
            val maps = JSONObject()
            try {
                maps.put("source_page", "付款页面点击更换方案")
                VisitorEventUploadManager.reportSensorData("viewPlanList", maps)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            EventUploadManager.sendEvent(ConstantEventTag.plandetail_changeplan_tap)
            ARouter.getInstance().build("/main/recommendconsultingplanlistactivity")
                .navigation()
        })
        // Opens with request code 101; the target depends on hasRecommendConsult at tap time.
        tvChangeConsult.setOnClickListener(View.OnClickListener {
            EventUploadManager.sendEvent(ConstantEventTag.plandetail_changecon_tap)
            val map1Jsn = JSONObject()
            try {
                map1Jsn.put("source_page", "付款页面")
                map1Jsn.put("source_button", "付款时更换")
                VisitorEventUploadManager.reportSensorData("viewMatchResult", map1Jsn)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            if (hasRecommendConsult) {
                ARouter.getInstance().build("/main/chooseconsultantactivity")
                    .withInt("match_consult", 4)
                    .navigation(this@BuyPlanActivity, 101)
            } else {
                ARouter.getInstance().build("/main/consultantprefenceactivity")
                    .withInt("match_consult", 4)
                    .navigation(this@BuyPlanActivity, 101)
            }
        })
        val map = LinkedHashMap<String, String>()
        map["pid"] = recommandPlanId
        mViewModel?.sendEvent("page_plandetail_show", map)
        val maps = HashMap<String, String>(1)
        maps["plan_from"] = from.toString()
        EventUploadManager.sendEvent(ConstantEventTag.plandetail_didappear, maps)
        // Observers are attached before the detail request and order creation below are issued.
        scribe()
        mViewModel?.getRecommendConsultPlanDetail(recommandPlanId)
        // Body holds model plus brand, the plan id, the coupon id or an empty string, and 1;
        // launchPay rebuilds it the same way with the coupon current at that time.
        val body =
            CreatePlanOrderBody(Build.MODEL + Build.BRAND, recommandPlanId, if (couponModel == null) "" else couponModel!!.id, 1)
        mViewModel?.createOrder(body)
        // The two pay rows act as a radio pair: each sets payType, highlights itself, whitens the
        // other and swaps the check boxes.
        constraintAliPay.setOnClickListener(View.OnClickListener {
            payType = ALI_PAY
            constraintAliPay.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFFFCE6))
            constraintWechatPay.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            cbAli.setChecked(true)
            cbWechat.setChecked(false)
        })
        constraintWechatPay.setOnClickListener(View.OnClickListener {
            payType = WECHAT_PAY
            constraintAliPay.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            constraintWechatPay.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFFFCE6))
            cbAli.setChecked(false)
            cbWechat.setChecked(true)
        })
    }

    /**
     * Builds the submitOrder report from the new order plus the cached plan detail, which may
     * still be null if the detail has not arrived.
     */
    fun uploadSensorData(orderInfoModel: OrderInfoModel) {
        val map1Jsn = JSONObject()
        map1Jsn.put("product_name", recommandPlanDetail?.name)
        map1Jsn.put("order_id", orderInfoModel.id)
        map1Jsn.put("product_type", if (type == 0) "咨询方案" else "实时通话")
        map1Jsn.put("product_price", recommandPlanDetail?.price)
        map1Jsn.put(
            "promotion_type",
            if (TextUtils.isEmpty(orderInfoModel.promotionAmount)) "使用促销价" else "没有使用促销价"
        )
        map1Jsn.put("promotion_price", recommandPlanDetail?.promotionPrice)
        map1Jsn.put("total_amount", orderInfoModel.payAmount)
        if (this.payFrom == 1) {
            map1Jsn.put("source_page", "房间内助理发送的咨询方案卡片")
        } else if (this.payFrom == 3) {
            map1Jsn.put("source_page", "实时通话购买页")
        } else {
            map1Jsn.put("source_page", "咨询方案列表页")
        }
        VisitorEventUploadManager.reportSensorData("submitOrder", map1Jsn)
    }

    /**
     * Attaches every observer the screen depends on; each handler updates views or shared fields
     * and may trigger the next request or step in the buy flow.
     */
    fun scribe() {
        //订阅实时方案详单获取事件
        mViewModel?.getRecommendConsultPlanDetailData()!!.observe(this,
            Observer { recommendConsultPlanModel ->
                recommandPlanDetail = recommendConsultPlanModel
                // Price is shown as the raw string; the detail is cached first because the coupon
                // and price steps read it.
                tvPlanPrice.text = recommendConsultPlanModel!!.price
                // compareTo returns 1 only when the promotion is above zero: "20" shows the row
                // with "-" plus the regularized price, while "0", a negative value or a trial plan
                // hides both views.
                if (recommendConsultPlanModel.tryOut || BigDecimal(recommendConsultPlanModel.promotionPrice).compareTo(
                        BigDecimal.ZERO
                    ) != 1
                ) {
                    tv7.visibility = View.GONE
                    tvLimitedTimePreferential.visibility = View.GONE
                } else {
                    tv7.visibility = View.VISIBLE
                    tvLimitedTimePreferential.visibility = View.VISIBLE
                    tvLimitedTimePreferential.text =
                        "-" + QMUILangHelper.regularizePrice(recommendConsultPlanModel.promotionPrice)
                }
                // Coupons are requested again after every detail update, so autoUseCoupon always
                // sees the latest plan prices.
                mViewModel?.getAvailableCouponBuyPlan(recommandPlanId)
                // Recomputes with whatever coupon is already chosen before the coupon list
                // returns.
                calcWaitPrice()
            })
        //    订阅购买成功后，跳转到不同页面处理回调事件
        mViewModel?.getQuestionAnswerData()!!.observe(this,
            Observer { userAnswerConsultPreferencesModel ->
                //如果咨询偏好为空，进入偏好页
                if (userAnswerConsultPreferencesModel == null || userAnswerConsultPreferencesModel.userAnswers == null || userAnswerConsultPreferencesModel.userAnswers.isEmpty()) {
                    // An answer set that is null or empty sends the user to the preference page
                    // with match_consult 6.
                    ARouter.getInstance().build("/main/consultantprefenceactivity")
                        .withInt("match_consult", 6)
                        .navigation()
                } else {
                    //如果是咨询师就跳转群聊页面 否则就走普通流程
                    if (RoleType.Consultant.type == RoleType.getRoleType(CacheUtil.get().targetId)) {
                        // finishActivitySaveHome runs before each route to the group chat.
                        finishActivitySaveHome()
                        RouteUtils.routeToConversationActivity(
                            this@BuyPlanActivity,
                            Conversation.ConversationType.GROUP,
                            CacheUtil.get().loginInfo.rongcloudGroupId
                        )
                    } else {
                        ARouter.getInstance().build("/main/chooseconsultantactivity")
                            .withInt("match_consult", 6).withInt("back_action", 1).navigation()
                    }
                }
            })
        //    匹配咨询师事件
        mViewModel?.getChooseConsultData()!!.observe(this,
            Observer { consultDetailModel ->
                Logger.d("BuyPlanActivity", "chooseConsultData")
                // A null consultant hides the group, the change link and the pause tip;
                // updateBuyBtnStatus below then re-enables buying.
                if (consultDetailModel != null) {
                    GlideUtil.loadCircleImage(
                        this@BuyPlanActivity,
                        consultDetailModel.avatar,
                        ivAvator
                    )
                    tvLevel.text =
                        RoleType.getStringType(consultDetailModel.id)
                    tvRelaName.text = consultDetailModel.realName
                    // Keeps the part before the first "-" of each comma-separated certificate, so
                    // "A-1,B" is shown as "A,B".
                    val certSb = StringBuilder()
                    if (!TextUtils.isEmpty(consultDetailModel.certificates)) {
                        val certArr =
                            consultDetailModel.certificates.split(",".toRegex())
                                .toTypedArray()
                        var i = 0
                        val len = certArr.size
                        while (i < len) {
                            val certPart = certArr[i]
                            if (certPart.contains("-")) {
                                val certItem = certPart.split("-".toRegex())
                                    .toTypedArray()
                                certSb.append(certItem[0])
                            } else {
                                certSb.append(certPart)
                            }
                            if (i != certArr.size - 1) {
                                certSb.append(",")
                            }
                            i++
                        }
                    }
                    tvCert.setText(certSb.toString())
                    // 状态 6 表示咨询师暂停服务
                    thisConsultServerStatus =
                        consultDetailModel.status != 6
                    // Status 6 shows the pause tip, and updateBuyBtnStatus then disables buying.
                    if (thisConsultServerStatus) {
                        tvConsultCantServerTip.visibility = View.GONE
                    } else {
                        tvConsultCantServerTip.visibility = View.VISIBLE
                    }
                    tvChangeConsult.visibility = View.VISIBLE
                    consultGroup.visibility = View.VISIBLE
                } else {
                    consultGroup.visibility = View.GONE
                    tvChangeConsult.visibility = View.GONE
                    tvConsultCantServerTip.visibility = View.GONE
                }
                updateBuyBtnStatus()
            })
        //获取是否有推荐过咨询师
        mViewModel?.getRecommendConsultant()!!.observe(this,
            Observer { consultDetailModels ->
                if (consultDetailModels == null || consultDetailModels.isEmpty()) {
                    hasRecommendConsult = false
                } else {
                    hasRecommendConsult = true
                }
            })
        //    优惠券自动匹配事件
        mViewModel?.getAvailableCouponBuyPlan()!!.observe(this,
            Observer { canUseCouponList ->
                if (canUseCouponList.isEmpty()) {
                    // An empty list leaves couponModel as it is and adds no click listeners, so
                    // the coupon row cannot be opened.
                    tvAvailabileCoupon.setText("无可用优惠")
                    tvAvailabileCoupon.setTextColor(
                        ContextCompat.getColor(
                            this@BuyPlanActivity,
                            R.color.colorc2
                        )
                    )
                    tvArrow.setTextColor(ContextCompat.getColor(this@BuyPlanActivity, R.color.colorc2))
                } else {
                    tvAvailabileCoupon.setOnClickListener(
                        View.OnClickListener { chooseCoupon() }
                    )
                    tvArrow.setOnClickListener(
                        View.OnClickListener { chooseCoupon() }
                    )
                    // A non-empty list makes the coupon row tappable and picks a coupon right
                    // away.
                    autoUseCoupon(canUseCouponList)
                }
            })
        //    支付结果
        mViewModel?.getPayResult()!!.observe(
            this
        ) { _ ->
            //渠道数据上报
            val imei = IMEIUtil.getMD5_IMEI(RenlatorApplication.getApplication()!!)
            // Runs for each pay result: it sends channel and purchase reports first, then routes
            // by type, and finish is called on every branch.
            val oaid = CacheUtil.get().oaid
            val userAgent = WebSettings.getDefaultUserAgent(RenlatorApplication.getApplication()!!)
            VisitorEventUploadManager.dyReport(imei, oaid, userAgent, 2)
            //                    关于咨询项目购买成功后的数据上报。类型：头条数据。
            GameReportHelper.onEventPurchase(
                recommandPlanDetail?.title,
                recommandPlanDetail?.name,
                recommandPlanId,
                1,
                if (payType == WECHAT_PAY) "wechat" else "alipay",
                "¥",
                true,
                1
            )
            GDTAction.logAction("PURCHASE")
            // Only types 0 and 1 route anywhere; any other type just finishes.
            when (type) {
                0 -> {
                    RongIMSendMsgHelper.deleteMessageByBtnType(51)
                    RongIMSendMsgHelper.deleteMessageByBtnType(70)
                    // A positive backAction takes priority over the consultant-visibility and role
                    // checks.
                    if (backAction > 0) {
                        if (backAction == 1) {
                            finishActivitySaveHome()
                            RouteUtils.routeToConversationActivity(
                                this@BuyPlanActivity,
                                Conversation.ConversationType.GROUP,
                                CacheUtil.get().loginInfo.rongcloudGroupId
                            )
                        }
                    } else if (consultGroup.visibility == View.VISIBLE) {
                        // A visible consultant group means one was matched, so the success page
                        // opens.
                        finishActivitySaveHome()
                        ARouter.getInstance().build("/main/buysuccessactivity")
                            .navigation()
                    } else {
                        if (RoleType.Consultant.type == RoleType.getRoleType(CacheUtil.get().targetId)) {
                            finishActivitySaveHome()
                            RouteUtils.routeToConversationActivity(
                                this@BuyPlanActivity,
                                Conversation.ConversationType.GROUP,
                                CacheUtil.get().loginInfo.rongcloudGroupId
                            )
                        } else {
                            // The answer arrives in the question-answer observer above, which
                            // picks the preference page, the group chat or consultant choice.
                            mViewModel
                                ?.getQustionAnswer(CacheUtil.get().id)
                        }
                    }
                }
                1 -> {
                    finishActivitySaveHome()
                    ARouter.getInstance().build("/main/buysuccessactivity")
                        .navigation()
                }
            }
            // finish is called right after the routing calls in every branch.
            finish()
        }
        //    使用优惠券后，走支付
        mViewModel?.getUseCouponResult()!!.observe(this,
            Observer { _: String? -> launchPay() })
        //    生成支付详细方案
        mViewModel?.getOrderInfoLiveData()!!.observe(this,
            Observer { createOrderModel ->
                if (createOrderModel.orderItemList != null && createOrderModel.orderItemList.size > 0) {
                    // Attributes come from the first order item's productAttr JSON; with no items
                    // or an empty string, the list is left as it is.
                    if (!TextUtils.isEmpty(createOrderModel.orderItemList[0].productAttr)) {
                        val recommendConsultPlanAttrModels: MutableList<ConsultPlanAttrModel> =
                            ArrayList()
                        val attrList =
                            JSON.parseArray(
                                createOrderModel.orderItemList[0].productAttr,
                                ConsultPlanAttrModel::class.java
                            )
                        // Only consult plans (type 0) get a leading plan-type row, which holds the
                        // item's product name.
                        if (type == 0) {
                            val planTypeModel = ConsultPlanAttrModel()
                            planTypeModel.name = getString(R.string.plan_type)
                            planTypeModel.value = createOrderModel.orderItemList[0].productName
                            recommendConsultPlanAttrModels.add(
                                planTypeModel
                            )
                        }
                        recommendConsultPlanAttrModels.addAll(attrList)
                        adapter.setNewInstance(recommendConsultPlanAttrModels)
                    }
                }
                // The report is sent for every order update, whether or not attributes were found.
                uploadSensorData(createOrderModel.order)
                // Resumes a buy tap that came before the order existed; the flag is cleared first
                // so it runs only once.
                if (waitCreateOrderFinish) {
                    waitCreateOrderFinish = false
                    hideLoading()
                    clickBuy()
                }
            })
    }

    /**
     * Both consultant requests run again on each resume, not only on first open.
     */
    override fun onResume() {
        super.onResume()
        // The order is checked with "wxpay" only while WeChat is selected; Alipay gets no check
        // here.
        if (payType == WECHAT_PAY) {
            mViewModel?.checkOrderStatus("wxpay")
        }
        mViewModel?.getRecommendConsult()
        //获取是否有对应的咨询师
        mViewModel?.getUnJoinConsultant()
    }

    /**
     * Passes the current coupon id as "data"; the pick returns in onActivityResult under request
     * code 100.
     */
    fun chooseCoupon() {
        ARouter.getInstance().build("/main/mycouponlistactivity").withString("id", recommandPlanId)
            .withString("data", couponModel?.id).navigation(
                this, 100
            )
    }

    /**
     * With a coupon, payment waits for the use-coupon result observer, which calls launchPay;
     * without one, it pays at once.
     */
    fun clickBuy() {
        if (couponModel != null) {
            mViewModel?.useCouponByPay(couponModel!!.id, recommandPlanId)
        } else {
            launchPay()
        }
    }

    /**
     * Sends the buy-click event on every call, then starts the payment chosen by payType with a
     * new body.
     */
    fun launchPay() {
        val map = LinkedHashMap<String, String>()
        map["pid"] = recommandPlanId
        mViewModel?.sendEvent("click_plandetail_buy", map)
        val body =
            CreatePlanOrderBody(Build.MODEL + Build.BRAND, recommandPlanId, if (couponModel == null) "" else couponModel!!.id, 1)
        if (payType == WECHAT_PAY) {
            mViewModel?.launcherWechatPay(body)
        } else if (payType == ALI_PAY) {
            mViewModel?.launchAliPay(body)
        }
    }

    /**
     * Starts from the current coupon and the plan price, then takes the coupon with the lowest
     * remaining price. With price 100, promotion 10 and coupons of 20 then 95, the first leaves 70
     * and is taken, while the second leaves -5 and is taken at once. Does nothing until the plan
     * detail is cached.
     */
    fun autoUseCoupon(canUseCouponList: List<CouponModel>) {
        if (recommandPlanDetail != null) {
            var chooseCoupon: CouponModel? = couponModel
            var minOrderPrice =
                BigDecimal(recommandPlanDetail!!.price) // 初始为方案原价
            for (couponM in canUseCouponList) {
                val temporalePrice =
                    BigDecimal(recommandPlanDetail!!.price).subtract(
                        BigDecimal(recommandPlanDetail!!.promotionPrice).subtract(
                            BigDecimal(0)
                        )
                    )
                        .subtract(
                            if (couponM == null) BigDecimal(0) else BigDecimal(
                                couponM.amount
                            )
                        )
                // A coupon that more than covers the price ends the search at once.
                if (temporalePrice.compareTo(BigDecimal.ZERO) < 0) {
                    chooseCoupon = couponM
                    break
                } else if (minOrderPrice.compareTo(temporalePrice) >= 0) {
                    chooseCoupon = couponM
                    minOrderPrice = temporalePrice
                }
            }
            couponModel = chooseCoupon
            tvAvailabileCoupon.setTextColor(
                ContextCompat.getColor(
                    this@BuyPlanActivity,
                    R.color.colorf47714
                )
            )
            // Shows the chosen coupon amount in the highlight color, then updates the payable
            // amount.
            tvAvailabileCoupon.text = "-" + QMUILangHelper.regularizePrice(couponModel!!.amount)
            calcWaitPrice()
        }
    }

    /**
     * The payable amount is price minus promotion minus coupon, floored at zero. With price
     * "199.00", promotion "20" and coupon "30", it shows "¥149" after trailing zeros are stripped;
     * a coupon of 300 shows "¥0.00".
     */
    fun calcWaitPrice() {
        if (recommandPlanDetail != null) {
            val waitPrice = BigDecimal(recommandPlanDetail!!.price).subtract(
                BigDecimal(
                    recommandPlanDetail!!.promotionPrice
                ).subtract(
                    BigDecimal(
                        0
                    )
                )
            )
                .subtract(if (couponModel == null) BigDecimal(0) else BigDecimal(couponModel!!.amount))
            if (waitPrice.compareTo(BigDecimal.ZERO) >= 0) {
                payPrice = waitPrice.stripTrailingZeros().toPlainString()
                tvWaitPay.text = "¥$payPrice"
            } else {
                payPrice = "0.00"
                tvWaitPay.text = "¥0.00"
            }
        }
    }

    /**
     * Buying is blocked only when a consultant is shown and paused; a hidden consultant group
     * always enables it.
     */
    fun updateBuyBtnStatus() {
        if (!thisConsultServerStatus && consultGroup.visibility == View.VISIBLE) {
            tvBuy.isEnabled = false
            tvBuy.setTextColor(ContextCompat.getColor(this, R.color.colorc2))
            tvBuy.setBackgroundResource(R.drawable.shape_8_radius_f1f1f1_back)
        } else {
            tvBuy.isEnabled = true
            tvBuy.setTextColor(ContextCompat.getColor(this, R.color.color171717))
            tvBuy.setBackgroundResource(R.drawable.select_8_yello_radius_button)
        }
    }

    /**
     * Only the coupon picker result (code 100) is handled; a picked coupon replaces the automatic
     * choice and updates the price.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("data")) {
                // The "data" extra is expected to hold a CouponModel; a different type would fail
                // this cast.
                couponModel = data.getSerializableExtra("data") as CouponModel
                tvAvailabileCoupon.setTextColor(
                    ContextCompat.getColor(
                        this@BuyPlanActivity,
                        R.color.colorf47714
                    )
                )
                tvAvailabileCoupon.text = "-" + QMUILangHelper.regularizePrice(
                    couponModel!!.amount
                )
                calcWaitPrice()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_consulting_plan_detail
    }
}
