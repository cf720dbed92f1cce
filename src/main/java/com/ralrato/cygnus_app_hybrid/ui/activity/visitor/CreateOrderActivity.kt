/*
 * Runs the visitor's plan checkout screen. On start it registers LiveData and event-bus observers,
 * then asks PayViewModel to create the order and fetch the refund notice. Order results fill the
 * plan, price, coupon and promotion views. Consultant and risk results set consultStatus and
 * needGoToRiskJudgementPage, and these two decide whether the buy button is enabled. The buy
 * button recreates a missing order, opens PayDialogFragment, or shows a toast. onResume re-runs
 * the consultant, risk and text-plan checks, so the button state is refreshed whenever the screen
 * comes back to the front.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.CalendarUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.model.StartConsultInfoModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.QMUILangHelper
import com.ralrato.baselib.utils.SpannableStringUtil
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.CustomClickableSpan
import com.ralrato.baselib.widget.RenlatorNotification
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.PayViewModel
import com.ralrato.cygnus_app_hybrid.arch.RiskSceneEnum
import com.ralrato.cygnus_app_hybrid.body.CreatePlanOrderBody
import com.ralrato.cygnus_app_hybrid.databinding.ActivityCreateOrderBinding
import com.ralrato.cygnus_app_hybrid.model.CouponInfo
import com.ralrato.cygnus_app_hybrid.model.CouponModel
import com.ralrato.cygnus_app_hybrid.model.CreateOrderV2Model
import com.ralrato.cygnus_app_hybrid.model.ProductType
import com.ralrato.cygnus_app_hybrid.model.PromotionInfo
import com.ralrato.cygnus_app_hybrid.model.RefundNoticeModel
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper
import com.ralrato.cygnus_app_hybrid.ui.dialog.ChangeSkuDialog
import com.ralrato.cygnus_app_hybrid.ui.dialog.RefundRuleDialog
import com.ralrato.cygnus_app_hybrid.ui.fragment.commodity.PayDialogFragment
import com.ralrato.cygnus_app_hybrid.utils.RiskStatusManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorSensorDataConstant
import com.ralrato.cygnus_app_hybrid.widget.PromotionItemView

import org.json.JSONObject

/**
 * 创建订单页面
 */
class CreateOrderActivity : BaseActivity<PayViewModel, ActivityCreateOrderBinding>() {
    /**
     * Set by the autowired injector from the "sku_id" extra. It is sent in the order body and
     * passed to the consultant chooser, the coupon list, the pay dialog and the risk page.
     */
    @JvmField
    var skuId: String = "" //sku唯一编码

    /**
     * Set from the "back_action" extra and only forwarded to PayDialogFragment.show.
     */
    @JvmField
    var backAction = 0 //点击返回按钮动作

    /**
     * Set from the "planType" extra. Comparing it with the ProductType constants picks the cover
     * image, enables the text-plan checks, and for advisory plans skips the consultant lookup.
     */
    @JvmField
    var productType: String = "" //方案类型

    /**
     * Mirrors couponInfo.couponId of the latest order info, or is empty when there is none. The
     * coupon observer uses it to skip re-applying the same coupon, and it goes to the coupon list
     * as "data".
     */
    private var orderCouponId = "" //订单绑定得优惠卷ID
    private var consultStatus = 0 // 0正常，1需重新选择咨询师，2咨询师不接待该方案
    /**
     * Recomputed on every consultant emission. It is true whenever status is neither 4 nor 5, and
     * a true value sends the observer into the cannot-serve branch.
     */
    private var thisConsultServerStatus = false // 当前专家是否停止为我服务

    /**
     * When true, chooseCoupon opens a web page instead of the coupon list. refreshCouponInfo
     * resets it to false on every order update.
     */
    var qyWeChat = false
    /**
     * Set by the risk check result. While it is true, updateWaitPayBtnStatus keeps the buy button
     * disabled whatever consultStatus is.
     */
    private var needGoToRiskJudgementPage = false
    private var doNotUseCoupon = false
    private var refundRuleContent: String? = null
    private val refundRuleDialog: RefundRuleDialog by lazy { RefundRuleDialog(this) }

    override fun getInflater(): (LayoutInflater) -> ActivityCreateOrderBinding =
        ActivityCreateOrderBinding::inflate

    override fun initView() {
        viewBinding.titleBar.getLeftIcon {
            it.setOnClickListener {
                onBackPressed()
            }
        }
        // 跳转优惠卷选择界面
        viewBinding.renlatorItemPlanCoupon.setOnClickListener {
            chooseCoupon()
        }
        viewBinding.layoutRefundRule.clickWithTrigger {
            // refundRuleContent stays null until refundNoticeLiveData delivers. The content is
            // resolved again each time the dialog opens, so the dialog always shows the latest
            // notice.
            refundRuleDialog.setContent(RefundRuleContentProvider.resolveContent(refundRuleContent))
            refundRuleDialog.show()
        }
        // Configuring the dialog here is its first access, which creates the lazy instance. It is
        // only shown later, from onBackPressed.
        mBackPresssConfirmDialog.setInfo("确定取消订单吗？", "", "取消订单", "继续支付")

        // The sensor event fires only once an order id exists. Any consultStatus other than 0, 1
        // or 2 makes a tap do nothing.
        viewBinding.tvBuy.clickWithTrigger {
            mViewModel?.orderId?.also {
                val jsonObject = JSONObject()
                jsonObject.put("order_id", mViewModel?.orderId)
                VisitorEventUploadManager.reportSensorData("clickConfirmOrder", jsonObject)
            }
            when (consultStatus) {
                0 -> {
                    clickBuy()
                }

                1 -> {
                    ToastUtils.showLong("请重新选择咨询师")
                    val jsonObject = JSONObject()
                    jsonObject.put("toast", "请重新选择咨询师")
                    VisitorEventUploadManager.reportSensorData("payButton", jsonObject)
                }

                2 -> {
                    ToastUtils.showLong("请重新选择咨询师或更换方案")
                    val jsonObject = JSONObject()
                    jsonObject.put("toast", "请重新选择咨询师或更换方案")
                    VisitorEventUploadManager.reportSensorData("payButton", jsonObject)
                }
            }
        }

        // The observers are registered before createOrder runs, so its order info, refund notice
        // and failure results reach the views.
        scribe()
        createOrder()
    }

    override fun initData() {
        checkTextPlanEnable()
    }

    /**
     * Runs only for text plans. Any emission of textPlanCheckResult opens changeSkuDialog. It is
     * called from both initData and onResume.
     */
    private fun checkTextPlanEnable() {
        if (ProductType.TEXT_CONSULTING_PLAN == productType) {
            //查询配置
            mViewModel?.checkTextPlanEnable(RiskSceneEnum.TEXT_CONSULTING_PLAN)
        }
    }

    private fun scribe() {
        LiveEventBus.get<Any>("coupon_change")
            .observe(this) {
                // An empty id marks the no-coupon choice. A selection equal to orderCouponId is
                // ignored so the order is not re-priced with the coupon it already has. For
                // example, if orderCouponId is "" and the empty choice arrives, useCoupon is not
                // called.
                val model = it as CouponModel
                doNotUseCoupon = TextUtils.isEmpty(model.id)
                if (orderCouponId == model.id) {
                    return@observe
                }
                mViewModel?.useCoupon(model.id)
            }

        // Any emission opens the consultant chooser through reChooseConsultClick.
        mViewModel?.hasRecommendConsultant!!.observe(this) {
            reChooseConsultClick()
        }
        //选择咨询师成功
        mViewModel?.chooseConsultData!!.observe(
            this
        ) { chooseConsultInfoModel: StartConsultInfoModel ->
            Logger.d("BuyPlanActivity", "chooseConsultData")
            // The branches are tried in this order: the server's pay check fails (status 1),
            // thisConsultServerStatus is true (1), a text plan whose consultant refuses text (2),
            // a consultant who is serving (0, either resting or normal), and anything else (1). A
            // null consultant hides the whole block.
            val consultModel = chooseConsultInfoModel.consultant
            viewBinding.tvRestDay.visibility = View.GONE
            //恢复等待购买按钮为可点击状态
            consultStatus = 0
            updateWaitPayBtnStatus()
            if (consultModel != null) {
                viewBinding.consultChildLayout.visibility = View.VISIBLE
                // The card stays unclickable until one of the serving branches enables it and
                // attaches the detail-page listener.
                viewBinding.consultChildLayout.isEnabled = false
                thisConsultServerStatus =
                    !(consultModel.status == 4 || consultModel.status == 5)
                if (chooseConsultInfoModel.consultantPayCheck != null && !chooseConsultInfoModel.consultantPayCheck!!.payable) {
                    //服务端判断专家不能支付，更新页面
                    viewBinding.tvConsultCantServer.visibility = View.VISIBLE
                    viewBinding.tvConsultCantServer.text =
                        chooseConsultInfoModel.consultantPayCheck!!.advice
                    viewBinding.tvRetryChoose.visibility = View.VISIBLE
                    viewBinding.ivAvator.visibility = View.GONE
                    viewBinding.consultChildLayout.setBackgroundResource(R.drawable.shape_12_raidus_f47714_background)
                    viewBinding.tvRetryChoose.setOnClickListener {
                        mViewModel?.getRecommendConsult()
                    }
                    //设置等待购买按钮为不可点击状态
                    consultStatus = 1
                    updateWaitPayBtnStatus()
                    val jsonObject = JSONObject()
                    jsonObject.put("notification", chooseConsultInfoModel.consultantPayCheck!!.advice)
                    jsonObject.put("notification_reason", chooseConsultInfoModel.consultantPayCheck!!.reason)
                    // This is always true here, because consultStatus was just set to 1.
                    jsonObject.put("pay_disabled", consultStatus != 0)
                    VisitorEventUploadManager.reportSensorData("payPopup", jsonObject)
                } else if (thisConsultServerStatus) { //判断当前专家是否可以为我们提供服务
                    viewBinding.tvConsultCantServer.visibility = View.VISIBLE
                    viewBinding.tvRetryChoose.visibility = View.VISIBLE
                    viewBinding.ivAvator.visibility = View.GONE
                    viewBinding.consultChildLayout.setBackgroundResource(R.drawable.shape_12_raidus_f47714_background)
                    viewBinding.tvRetryChoose.setOnClickListener {
                        mViewModel?.getRecommendConsult()
                    }
                    //设置等待购买按钮为不可点击状态
                    consultStatus = 1
                    updateWaitPayBtnStatus()

                    val jsonObject = JSONObject()
                    jsonObject.put("notification", "当前咨询师已无法继续为你提供服务，请重新选择咨询师以继续付款。")
                    jsonObject.put("notification_reason", "咨询师离职")
                    jsonObject.put("pay_disabled", consultStatus != 0)
                    VisitorEventUploadManager.reportSensorData("payPopup", jsonObject)
                } else if (ProductType.TEXT_CONSULTING_PLAN.equals(productType) &&
                    !consultModel.acceptTextPlan
                ) {
                    //专家不接受文字plan
                    viewBinding.tvConsultCantServer.text =
                        "当前选择的咨询师无法提供纯文字咨询服务，建议更换方案，如需继续购买，请重新选择咨询师。"
                    viewBinding.tvConsultCantServer.visibility = View.VISIBLE
                    viewBinding.tvRetryChoose.visibility = View.VISIBLE
                    viewBinding.ivAvator.visibility = View.GONE
                    viewBinding.consultChildLayout.setBackgroundResource(R.drawable.shape_12_raidus_f47714_background)
                    viewBinding.tvRetryChoose.setOnClickListener { mViewModel?.getRecommendConsult() }
                    //设置等待购买按钮为不可点击状态
                    consultStatus = 2
                    updateWaitPayBtnStatus()
                    val jsonObject = JSONObject()
                    jsonObject.put("notification", "当前选择的咨询师无法提供纯文字咨询服务，建议更换方案，如需继续购买，请重新选择咨询师。")
                    jsonObject.put("notification_reason", "咨询师不接待该方案")
                    jsonObject.put("pay_disabled", consultStatus != 0)
                    VisitorEventUploadManager.reportSensorData("payPopup", jsonObject)
                } else if (consultModel.id == CacheUtil.get().consultantId ||
                    (!consultModel.isOutOfServingLimit && consultModel.enableServing)
                ) {
                    // A resting consultant does not block payment, since consultStatus stays 0.
                    // The screen only shows a notice, so the report sends pay_disabled false.
                    if (consultModel.isRest) {
                        val content =
                            "咨询师今日休息，无法进行咨询或回复留言，如需尽快开启咨询，可以选择其他咨询师。"
                        val htmlSpan: SpannableString = SpannableString(content)
                        val boldSpan: StyleSpan = StyleSpan(Typeface.BOLD)
                        val clickSpan =
                            object : CustomClickableSpan(true) {
                                override fun onClick(widget: View) {
                                    mViewModel?.getRecommendConsult()
                                }
                            }
                        // Offset 31 is a fixed index into the literal above: characters 31–38
                        // ("选择其他咨询师。") are bold. Changing the wording moves this range.
                        htmlSpan.setSpan(boldSpan, 31, htmlSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The clickable range stops at length - 1. With a length of 39, the bold
                        // span covers 31..39 and the click span covers 31..38, so the final full
                        // stop is bold but cannot be tapped. A tap requests a new recommended
                        // consultant.
                        htmlSpan.setSpan(clickSpan, 31, htmlSpan.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // LinkMovementMethod is needed for the span's onClick to fire. The
                        // transparent highlight hides the tap highlight.
                        viewBinding.tvConsultCantServer.highlightColor =
                            resources.getColor(android.R.color.transparent)
                        viewBinding.tvConsultCantServer.movementMethod =
                            LinkMovementMethod.getInstance()
                        viewBinding.tvConsultCantServer.text = htmlSpan
                        GlideUtil.loadSquareImage(
                            this@CreateOrderActivity,
                            consultModel.avatar,
                            viewBinding.ivAvator
                        )

                        // Checks the digits 1 to 7 against restDay. For example, if restDay
                        // contains "3" and "6", WEEK_DESC2[2] and WEEK_DESC2[5] are joined with
                        // "、", the trailing separator is dropped, and "休息" is appended.
                        val sb: StringBuilder = StringBuilder()
                        var indexWeek = 1
                        while (indexWeek < 8) {
                            if (consultModel.restDay.contains(indexWeek.toString())) {
                                sb.append(CalendarUtil.WEEK_DESC2[indexWeek - 1]).append("、")
                            }
                            indexWeek++
                        }


                        // If no day matches, tvRestDay keeps its previous text but is still made
                        // visible below.
                        if (sb.isNotEmpty()) {
                            viewBinding.tvRestDay.text =
                                sb.substring(0, sb.length - 1) + "休息"
                        }
                        viewBinding.tvConsultCantServer.visibility = View.VISIBLE
                        viewBinding.tvRestDay.visibility = View.VISIBLE
                        viewBinding.tvRetryChoose.visibility = View.GONE
                        viewBinding.ivAvator.visibility = View.VISIBLE
                        viewBinding.consultChildLayout.isEnabled = true
                        viewBinding.consultChildLayout.setOnClickListener {
                            ARouter.getInstance()
                                .build("/visitor/consultantdetailactivity")
                                .withString("id", consultModel.id)
                                .withString("match_consult", "-1")
                                .navigation()
                        }

                        val jsonObject = JSONObject()
                        jsonObject.put("notification", "咨询师今日休息，无法进行咨询或回复留言，如需尽快开启咨询，可以选择其他咨询师。")
                        jsonObject.put("notification_reason", "咨询师处于休息日")
                        jsonObject.put("pay_disabled", consultStatus != 0)
                        VisitorEventUploadManager.reportSensorData("payPopup", jsonObject)
                    } else {
                        GlideUtil.loadSquareImage(
                            this@CreateOrderActivity,
                            consultModel.avatar,
                            viewBinding.ivAvator
                        )
                        viewBinding.tvConsultCantServer.visibility = View.GONE
                        viewBinding.tvRetryChoose.visibility = View.GONE
                        viewBinding.ivAvator.visibility = View.VISIBLE
                        viewBinding.consultChildLayout.setBackgroundResource(R.drawable.shape_12_radius_white_background)
                        viewBinding.consultChildLayout.isEnabled = true
                        viewBinding.consultChildLayout.setOnClickListener {
                            ARouter.getInstance()
                                .build("/visitor/consultantdetailactivity")
                                .withString("id", consultModel.id)
                                .withString("match_consult", "-1")
                                .navigation()
                        }
                    }
                } else {
                    viewBinding.tvConsultCantServer.visibility = View.VISIBLE
                    viewBinding.tvRetryChoose.visibility = View.VISIBLE
                    viewBinding.ivAvator.visibility = View.GONE
                    viewBinding.consultChildLayout.setBackgroundResource(R.drawable.shape_12_raidus_f47714_background)
                    viewBinding.tvRetryChoose.setOnClickListener {
                        mViewModel?.getRecommendConsult()
                    }
                    //设置等待购买按钮为不可点击状态
                    consultStatus = 1
                    updateWaitPayBtnStatus()
                    // 超出接待上限时不上报
                    if (!consultModel.isOutOfServingLimit) {
                        val jsonObject = JSONObject()
                        jsonObject.put("notification", "当前咨询师已无法继续为你提供服务，请重新选择咨询师以继续付款。")
                        jsonObject.put("notification_reason", "咨询师关闭新接待")
                        jsonObject.put("pay_disabled", consultStatus != 0)
                        VisitorEventUploadManager.reportSensorData("payPopup", jsonObject)
                    }
                }
            } else {
                // Without a consultant the whole block is hidden and consultStatus stays 0.
                viewBinding.consultChildLayout.visibility = View.GONE
                viewBinding.tvRetryChoose.visibility = View.GONE
                viewBinding.tvConsultCantServer.visibility = View.GONE
            }
        }
        //支付成功
        mViewModel?.payResult!!.observe(this) {
            // Any payment result closes the checkout.
            finish()
        }
        //订单信息
        mViewModel?.orderInfoLiveData!!.observe(
            this
        ) { model: CreateOrderV2Model ->
            updateOrderInfo(model)
        }
        //订单退款规则信息
        mViewModel?.refundNoticeLiveData!!.observe(
            this
        ) { model: RefundNoticeModel ->
            refundRuleContent = model.content
        }
        // Re-enables the button that clickBuy disabled. This does not consult consultStatus or the
        // risk flag.
        mViewModel?.createOrderFailure!!.observe(this) {
            //创建订单失败，恢复下单按钮可点击
            disableBuyButton(false)
        }
        //风控判断结果
        mViewModel?.visitorCheckRiskResult!!.observe(this) {
            // When first is true, the result only updates needGoToRiskJudgementPage, the button
            // and the banner. Otherwise a passing result continues straight into clickBuy, and a
            // failing one opens the risk page.
            val model = it.second
            if (it.first == true) {
                //判断用户是否通过了风控
                if (model?.isPass == true) {
                    needGoToRiskJudgementPage = false
                    updateWaitPayBtnStatus()
                    // Reading isShowing() is an access of the lazy notification, so it builds the
                    // notification even on a pass.
                    if (mRenlatorNotification.isShowing()) {
                        mRenlatorNotification.dismiss()
                    }
                } else {
                    //上报展示事件
                    VisitorEventUploadManager.reportNotificationShowSensorData(
                        VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_11,
                        VisitorSensorDataConstant.NotificationPosition.NotificationPosition_7
                    )
                    needGoToRiskJudgementPage = true
                    updateWaitPayBtnStatus()
                    mRenlatorNotification.make()
                }
            } else {
                if (model?.isPass == true) { //已通过风控判断
                    clickBuy()
                } else { //未通过风控判断
                    //跳转风控页面
                    RiskStatusManager.goToRiskJudgementPage(RiskSceneEnum.BUY)
                }
            }
        }

        mViewModel?.textPlanCheckResult?.observe(this) {
            // Any emission shows the dialog, and closing it through its callback finishes the
            // activity.
            changeSkuDialog.show()
        }
    }

    /**
     * 更新订单信息
     * @param orderModel CreateOrderV2Model
     */
    private fun updateOrderInfo(orderModel: CreateOrderV2Model) {
        // The name fills both the plan title and the description. The cover image follows
        // productType, and only the first label is shown.
        orderModel.productInfo?.also { productInfo ->
            viewBinding.tvPlanName.text = productInfo.name
            viewBinding.tvPlanContent.text = productInfo.content
            viewBinding.tvPlanDesc.text = productInfo.name
            if (ProductType.TEXT_CONSULTING_PLAN == productType) {
                viewBinding.ivPlanCover.setImageResource(R.drawable.ic_text_plan)
            } else {
                viewBinding.ivPlanCover.setImageResource(R.drawable.ic_video_plan)
            }
            val labels = productInfo.labels
            if (!labels.isNullOrEmpty()) {
                viewBinding.tvPlanTag.visibility = View.VISIBLE
                viewBinding.tvPlanTag.text = labels.first()
            } else {
                viewBinding.tvPlanTag.visibility = View.GONE
            }
        }
        orderModel.orderInfo?.also { orderInfo ->
            val wholeWeekPrice = QMUILangHelper.regularizePrice2(orderInfo.totalAmount)
            val weekPrice = if (TextUtils.isEmpty(orderInfo.perWeekAmount)) {
                ""
            } else {
                "${orderInfo.perWeekAmount}/周"
            }
            val content = "$wholeWeekPrice $weekPrice"
            viewBinding.renlatorItemPlanPrice.setRightContent(
                SpannableStringUtil.Builder(content)
                    .relativeSizeSpan(1.4f, 0, wholeWeekPrice.length)
                    .styleSpan(Typeface.BOLD, 0, wholeWeekPrice.length)
                    .styleSpan(
                        Typeface.NORMAL, wholeWeekPrice.length, content.length
                    )
                    .build()
            )
            // When there is no discount, couponContent is empty, the colour span covers 0..0 and
            // colours nothing, and totalPrice starts with a space.
            val couponContent =
                if (TextUtils.isEmpty(orderInfo.discountTotalAmount)) {
                    ""
                } else {
                    "共减 " + QMUILangHelper.regularizePrice2(orderInfo.discountTotalAmount)
                }
            val price =
                "合计 " + QMUILangHelper.regularizePrice2(orderInfo.payAmount)
            val totalPrice = "$couponContent $price"
            viewBinding.renlatorItemPlanPay.setRightContent(
                SpannableStringUtil.Builder(totalPrice).frontColorSpan(
                    getColor(R.color.func_warn),
                    0,
                    couponContent.length
                ).build()
            )
            // refreshCouponInfo reads orderInfoLiveData's current value, which is the model this
            // observer has just received.
            refreshCouponInfo()
            val totalMoneyText = QMUILangHelper.regularizePrice2(orderInfo.payAmount)
            // The first character is left unscaled, and the span ends at the first ".". For
            // example, a 7-character text with "." at index 4 enlarges indexes 1 to 3 at 1.8x in
            // bold. Without a "." everything after the first character is enlarged.
            val begin = 1
            var end = totalMoneyText.length
            val point = "."
            if (totalMoneyText.contains(point)) {
                end = totalMoneyText.indexOf(point)
            }
            viewBinding.tvNowPrice.text = SpannableStringUtil.Builder(totalMoneyText)
                .relativeSizeSpan(1.8f, begin, end)
                .styleSpan(Typeface.BOLD, begin, end)
                .build()
            addPromotionInfo(orderInfo.promotionInfo)
        }
    }

    //优惠券信息处理
    private fun refreshCouponInfo() {
        // The coupon data is read from the LiveData rather than passed in, so this method reflects
        // whatever order info was posted last.
        val couponInfo: CouponInfo? =
            mViewModel?.orderInfoLiveData?.value?.orderInfo?.couponInfo
        if (couponInfo != null) {
            orderCouponId = couponInfo.couponId
            viewBinding.tvAfterCoupon.visibility = View.VISIBLE
            qyWeChat = false
            viewBinding.renlatorItemPlanCoupon.customView?.findViewById<ImageView>(R.id.iv_1)?.visibility =
                View.GONE
            viewBinding.renlatorItemPlanCoupon.customView?.findViewById<TextView>(R.id.tv_1)
                ?.visibility = View.VISIBLE
            val deductionAmount: String = "-" + QMUILangHelper.regularizePrice(
                couponInfo.discountPrice
            )
            viewBinding.renlatorItemPlanCoupon.customView?.findViewById<TextView>(R.id.tv_1)
                ?.text = deductionAmount
            viewBinding.renlatorItemPlanCoupon.customView?.findViewById<TextView>(R.id.tv_1)
                ?.setTextColor(ContextCompat.getColor(this, R.color.func_warn))
        } else {
            orderCouponId = ""
            viewBinding.tvAfterCoupon.visibility = View.GONE
            qyWeChat = false
            viewBinding.renlatorItemPlanCoupon.customView?.findViewById<ImageView>(R.id.iv_1)?.visibility =
                View.GONE
            viewBinding.renlatorItemPlanCoupon.customView?.findViewById<TextView>(R.id.tv_1)
                ?.visibility = View.VISIBLE
            viewBinding.renlatorItemPlanCoupon.customView?.findViewById<TextView>(R.id.tv_1)?.text =
                "无优惠券可用"
            viewBinding.renlatorItemPlanCoupon.customView?.findViewById<TextView>(R.id.tv_1)
                ?.setTextColor(ContextCompat.getColor(this, R.color.colorc2))
        }
    }

    /**
     * 添加促销信息
     * @param promotionInfoList List<PromotionInfo>?
     */
    private fun addPromotionInfo(promotionInfoList: List<PromotionInfo>?) {
        // Clearing first keeps repeated order updates from stacking duplicate rows. A null list
        // leaves the block empty, and each row is 50dp high.
        viewBinding.linearPromotion.removeAllViews()
        promotionInfoList?.forEach {
            val promotionView = PromotionItemView(this)
            promotionView.setValue(it)
            viewBinding.linearPromotion.addView(
                promotionView,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    QMUIDisplayHelper.dpToPx(50)
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the consultant and risk checks on every return to the screen, including after
        // initView on first start.
        refreshJudgeCondition()
        checkTextPlanEnable()
    }

    /**
     * With no order id yet, the button is greyed out, the checks are refreshed and the order is
     * created again. createOrderFailure re-enables the button if that attempt fails.
     */
    fun clickBuy() {
        if (TextUtils.isEmpty(mViewModel?.orderId)) {
            disableBuyButton()
            refreshJudgeCondition()
            createOrder()
        } else if (ProductType.ADVISORY_CONSULTING_PLAN == productType || null != mViewModel?.chooseConsultData?.value) {
            PayDialogFragment.show(backAction, skuId, supportFragmentManager, "")
        } else {
            ToastUtils.showLong("网络异常，请稍后重试")
        }
    }

    private fun createOrder() {
        mViewModel?.getRefundNotice()
        // The device string is Build.MODEL followed by Build.BRAND with no separator. For example,
        // "X1" and "Acme" give "X1Acme".
        val body = CreatePlanOrderBody(
            "${Build.MODEL}${Build.BRAND}",
            skuId
        )
        mViewModel?.createOrder(body)
    }

    fun reChooseConsultClick() {
        SensorDataHelper.reportViewMatchReport(SensorDataHelper.ViewMatchReportEnum.PAY)
        // Opens the chooser with request code 101, passing this sku and match_consult "2".
        ARouter.getInstance().build("/visitor/chooseconsultantactivity")
            .withString("match_consult", "2")
            .withString("sku_id", skuId)
            .navigation(this, 101)
    }

    fun chooseCoupon() {
        if (qyWeChat) {
            VisitorEventUploadManager.reportSensorData("clickAddWechatAtPayOrder", null)
            RenlatorWebManager.Builder(this)
                .setLoadUrl("https://work.weixin.qq.com/ca/YOUR_CONTACT_LINK_ID").build()
        } else {
            // The order id passed here can still be null if the order has not been created yet.
            ARouter.getInstance().build("/visitor/mycouponlistactivity")
                .withString("id", skuId)
                .withString("data", orderCouponId)
                .withString("order_id", mViewModel?.orderId)
                .navigation()
        }
    }

    override fun onDestroy() {
        // releaseCoupon runs before super.onDestroy.
        releaseCoupon()
        super.onDestroy()
    }

    private fun updateWaitPayBtnStatus() {
        // The button is enabled only when the risk check has passed and consultStatus is 0.
        if (needGoToRiskJudgementPage || consultStatus != 0) {
            disableBuyButton()
        } else {
            disableBuyButton(false)
        }
    }

    /**
     * 置灰下单按钮
     */
    private fun disableBuyButton(isDisable: Boolean = true) {
        // The default is to disable. Callers pass false to re-enable, which also swaps the text
        // colour and background.
        if (isDisable) {
            viewBinding.tvBuy.isEnabled = false
            viewBinding.tvBuy.setTextColor(ContextCompat.getColor(this, R.color.colorc2))
            viewBinding.tvBuy.setBackgroundResource(R.drawable.shape_8_radius_f1f1f1_back)
        } else {
            viewBinding.tvBuy.isEnabled = true
            viewBinding.tvBuy.setTextColor(ContextCompat.getColor(this, R.color.color171717))
            viewBinding.tvBuy.setBackgroundResource(R.drawable.select_8_yello_radius_button)
        }
    }

    private fun refreshJudgeCondition() {
        // The consultant lookup is skipped for advisory plans. The risk check runs for every plan
        // type.
        if (ProductType.ADVISORY_CONSULTING_PLAN != productType) {
            mViewModel?.getUnJoinConsultant()
        }
        mViewModel?.checkVisitorRisk(RiskSceneEnum.BUY, true)
    }


    fun releaseCoupon() {
        VisitorEventUploadManager.cancelOrder()
    }

    /**
     * 返回事件
     */
    override fun onBackPressed() {
        // With no order yet the screen closes directly. Otherwise the cancel confirmation is
        // shown.
        if (TextUtils.isEmpty(mViewModel?.orderId)) {
            super.onBackPressed();
        } else {
            mBackPresssConfirmDialog.show()
        }
    }

    private val mBackPresssConfirmDialog: BaseYNCenterDialog by lazy {
        object : BaseYNCenterDialog(this@CreateOrderActivity) {
            override fun onClickButton(isConfirm: Boolean) {
                // Only a callback with isConfirm false finishes the activity, and a true value
                // keeps the checkout open.
                if (!isConfirm) {
                    finish()
                }
            }
        }
    }

    private val mRenlatorNotification: RenlatorNotification by lazy {
        // The first access runs the whole builder chain, including showInActivity. The banner
        // width is the screen width minus 40dp. Tapping tv_write sends two reports and then opens
        // the risk page for BUY with this sku.
        RenlatorNotification(
            this,
            R.layout.layout_write_risk_questionaire_dialog,
            QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dpToPx(40),
            QMUIDisplayHelper.dpToPx(40)
        ).showInActivity(this)
            .bindViewClick(R.id.tv_write) {
                VisitorEventUploadManager.reportSensorData("riskNotification", null)
                //上报点击事件
                VisitorEventUploadManager.reportNotificationSensorData(
                    VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_11,
                    VisitorSensorDataConstant.NotificationPosition.NotificationPosition_7,
                    true
                )
                //跳转风控页面
                RiskStatusManager.goToRiskJudgementPage(RiskSceneEnum.BUY, skuId)
            }
            .position(1, QMUIDisplayHelper.dpToPx(100))
            .animationDuration(200)
    }

    private val changeSkuDialog: ChangeSkuDialog by lazy {
        // Finishes the checkout when the dialog's callback fires.
        ChangeSkuDialog(this) {
            finish()
        }
    }
}
