/*
 * Shows a past consultation plan passed in through planData. initView gives each of three
 * RecyclerViews its own RecommendPlanAttrAdapter, for the payment breakdown, the product
 * attributes and the usage info, and hides any section that has no data. The payment section is
 * built only for visitors whose plan has a product price. The top-right icon opens a one-choice
 * refund dialog that asks the view model to call the assistant. initData observes that result and
 * then leaves for the assistant chat.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.renlator.base.tools.util.AppUtil
import com.renlator.timkit.TIMRoomManager
import com.ralrato.baselib.dialog.BaseChoiceBottomDialog
import com.ralrato.baselib.model.ConsultPlanAttrModel
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.QMUILangHelper
import com.ralrato.baselib.utils.RoleType
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.RecommendPlanAttrAdapter
import com.ralrato.cygnus_app_hybrid.arch.HistoryConsultPlanDetailViewModel
import com.ralrato.cygnus_app_hybrid.body.AssistantSceneEnumBean
import com.ralrato.cygnus_app_hybrid.databinding.ActivityHistoryConsultPlanDetailBinding
import com.ralrato.tell.utils.ext.finishActivitySaveHome
import java.math.BigDecimal

class HistoryConsultPlanDetailActivity :
    BaseActivity<HistoryConsultPlanDetailViewModel, ActivityHistoryConsultPlanDetailBinding>() {
    @JvmField
    var planData: MyPlanModel? = null

    @JvmField
    var type = 0
    /**
     * Resolved lazily on first access, once the activity has a context. Index 0 colors discount
     * rows unless useStatus is 4 and always colors the refund row; index 1 colors discount rows
     * when useStatus is 4.
     */
    private val textColors: Array<Int> by lazy {
        arrayOf(
            ContextCompat.getColor(
                this@HistoryConsultPlanDetailActivity,
                R.color.colorf47714
            ),
            ContextCompat.getColor(this@HistoryConsultPlanDetailActivity, R.color.color5c)
        )
    }


    private lateinit var rvPlanUseTimeInfo: RecyclerView
    private lateinit var rvPlanAttr: RecyclerView// 套餐属性
    private lateinit var rvPlanPayInfo:RecyclerView//付款信息
    private lateinit var adapterPayInfo: RecommendPlanAttrAdapter//付款属性
    private lateinit var adapterAttr: RecommendPlanAttrAdapter
    private lateinit var adapterUseTimeInfo :RecommendPlanAttrAdapter


    private lateinit var tvRightIcon: IconFontTextView
    /**
     * Built on the first openRefundDialog call and reused afterwards, so its single entry is added
     * only once.
     */
    private var refundDialog: BaseChoiceBottomDialog<BaseChoiceBottomDialog.Entity>? = null
    override fun getInflater(): (LayoutInflater) -> ActivityHistoryConsultPlanDetailBinding =
        ActivityHistoryConsultPlanDetailBinding::inflate

    override fun initView() {
        setTitleStr(R.string.detail)
        tvRightIcon = findViewById(R.id.tv_right_icon)
        tvRightIcon.visibility = View.VISIBLE
        tvRightIcon.setText(R.string.more_01_fill)
        rvPlanUseTimeInfo = findViewById(R.id.rv_use_attr)
        rvPlanAttr = findViewById(R.id.rv_plan_attr)
        rvPlanPayInfo = findViewById(R.id.rv_plan_pay_info)
        adapterAttr = RecommendPlanAttrAdapter()
        rvPlanAttr.setLayoutManager( LinearLayoutManager(this))
        rvPlanAttr.setAdapter(adapterAttr)
        //付款信息
        adapterPayInfo= RecommendPlanAttrAdapter()
        rvPlanPayInfo.setLayoutManager( LinearLayoutManager(this))
        rvPlanPayInfo.setAdapter(adapterPayInfo)

        //使用时间属性
        adapterUseTimeInfo= RecommendPlanAttrAdapter()
        rvPlanUseTimeInfo.setLayoutManager( LinearLayoutManager(this))
        rvPlanUseTimeInfo.setAdapter(adapterUseTimeInfo)

        // finish() does not stop this method, so the null check below is what keeps the rest from
        // running without plan data.
        if (planData == null)
            finish()
        if (planData != null) {

            // The payment breakdown is filled only for visitors whose plan has a non-empty
            // productPrice; every other case hides the whole section.
            if (RoleType.thisIsVisitor()){
                if( !TextUtils.isEmpty(planData!!.productPrice)){
                    viewBinding.constrainPlanPayInfo.visibility=View.VISIBLE
                    val mList = mutableListOf<ConsultPlanAttrModel>()
                    //一开始就存在走原价
                    run {
                        val entity = ConsultPlanAttrModel()
                        entity!!.name =getString(R.string.plan_price_2)
                        entity!!.value = QMUILangHelper.regularizePrice(planData!!.productPrice)
                        mList.add(entity)
                    }
                    // promotionAmount must be non-null here. An empty string skips the row, and a
                    // non-empty one must parse as a number. "0.00" compares equal to zero and adds
                    // nothing, while "5" adds a row showing "- " followed by the regularized
                    // price.
                    if (planData!!.promotionAmount!!.length > 0) {
                        if (BigDecimal(planData!!.promotionAmount).compareTo(BigDecimal.ZERO) > 0) {
                            val promotion = ConsultPlanAttrModel()
                            promotion.name = getString(R.string.promotion_amount)
                            promotion.value = "- " + QMUILangHelper.regularizePrice(planData!!.promotionAmount)
                            promotion.textColor = if (planData!!.useStatus == 4) textColors[1] else textColors[0]
                            mList.add(promotion)
                        }
                    }

                    if (!TextUtils.isEmpty(planData!!.promotionDesc)) {
                        val promotion = ConsultPlanAttrModel()
                        promotion.name =getString(R.string.promotion_amount_2)
                        promotion.value =planData!!.promotionDesc
                        promotion.textColor =
                            if (planData!!.useStatus == 4) textColors[1] else textColors[0]
                        mList.add(promotion)
                    }

                    //平台优惠券
                    if (planData!!.couponAmount!!.length > 0) {
                        // The coupon row follows the promotion rule: couponAmount must be
                        // non-null, and only a value above zero adds a negated row.
                        if (BigDecimal(planData!!.couponAmount).compareTo(BigDecimal.ZERO) > 0) {
                            val coupon = ConsultPlanAttrModel()
                            coupon.name = getString(R.string.coupon)
                            coupon.textColor =
                                if (planData!!.useStatus == 4) textColors[1] else textColors[0]
                            coupon.value = "- " + QMUILangHelper.regularizePrice(planData!!.couponAmount)
                            mList.add(coupon)
                        }
                    }

                    //实付支付金额
                    run {
                        val entity = ConsultPlanAttrModel()
                        entity.name = getString(R.string.pay_price)
                        // textSize holds a dimension resource id, not a size. When useStatus is 4
                        // the paid amount drops to sp14, and the refund row added after it carries
                        // sp24.
                        entity.textSize =
                            if (planData!!.useStatus == 4) R.dimen.sp14 else R.dimen.sp24
                        // The row is added even when payAmount is empty, leaving its value unset.
                        if (!TextUtils.isEmpty(planData!!.payAmount))
                            entity.value = QMUILangHelper.regularizePrice(planData!!.payAmount)
                        mList.add(entity)
                    }

                    // Only useStatus 4 appends the refund row, always last and always in
                    // textColors[0].
                    if (planData!!.useStatus == 4) {
                        //退款信息
                        val entity = ConsultPlanAttrModel()
                        entity.name=getString(R.string.refund_price)
                        entity.textSize = R.dimen.sp24
                        entity.textColor = textColors[0]
                        if (!TextUtils.isEmpty(planData!!.refundAmount))
                            entity.value = QMUILangHelper.regularizePrice(planData!!.refundAmount)
                        mList.add(entity)
                    }
                    //添加显示套餐金额
                    adapterPayInfo.setNewInstance(mList)

                }else{
                    viewBinding.constrainPlanPayInfo.visibility=View.GONE
                }

            }else{
                viewBinding.constrainPlanPayInfo.visibility=View.GONE
            }

            tvRightIcon.setOnClickListener {
                openRefundDialog()
            }


            // With no attributes, both the payment and usage sections are hidden and the method
            // returns early. In that case the order number and video chat ID below are never bound
            // or made copyable.
            if (planData!!.attributes == null) {
                viewBinding.constrainPlanPayInfo.visibility=View.GONE
                viewBinding.constrainUseDesc.visibility=View.GONE
                return

            }



            //属性列表
            if (planData!!.attributes != null) {
                val tempModel = planData!!.attributes
                if (tempModel!!.productInfo != null) {
                    val tempList = planData!!.attributes!!.productInfo
                    // An empty productInfo list hides the plan description section instead of
                    // showing an empty list; a null one does the same in the else branch.
                    if (tempList!!.isNotEmpty()) {
                        adapterAttr.setList(tempList)
                    }else{
                        viewBinding.constrainPlanDesc.visibility=View.GONE
                    }
                }else{
                    viewBinding.constrainPlanDesc.visibility=View.GONE
                }
                if (tempModel!!.useInfo != null) {
                    val tempList = planData!!.attributes!!.useInfo
                    // useInfo follows the same rule and hides the usage section when it is null or
                    // empty.
                    if (tempList!!.isNotEmpty()) {
                        adapterUseTimeInfo.setList(planData!!.attributes!!.useInfo)
                    }else{
                        viewBinding.constrainUseDesc.visibility=View.GONE
                    }
                }else{
                    viewBinding.constrainUseDesc.visibility=View.GONE
                }


            }

            viewBinding.tvOrderNo.text = planData!!.orderId
            // Tapping the order row passes orderId to AppUtil.copyString under the order number
            // label, then toasts a confirmation.
            viewBinding.conOrder.setOnClickListener {
                val str = getString(R.string.order_no)
                AppUtil.copyString(this, str, planData!!.orderId)
                ToastUtils.showShort(
                    getString(R.string.order_no) + getString(R.string.copied)
                )
            }
            //当咨询类型为实时通话
            if (planData!!.productType == 0) {
                // Only productType 0 shows the video chat ID, taken from orderItemId, with its own
                // copy action. Other types hide that row and clear the order row's background.
                viewBinding.tvVideoChatNo.text = planData!!.orderItemId
                viewBinding.conVideoChatNo.setOnClickListener {
                    val str = getString(R.string.video_chat_id)
                    AppUtil.copyString(this, str, planData!!.orderItemId)
                    ToastUtils.showShort("实时通话ID" + getString(R.string.copied))
                }
            } else {
                viewBinding.conVideoChatNo.visibility = View.GONE
                viewBinding.linearOrderCopy.setBackground(null)
            }
        }
    }



    /**
     * Picking the dialog's only entry asks the view model to call the assistant with the cached
     * user's id and the refund guide scene. The outcome arrives through callAssistantResult, which
     * initData observes. If mViewModel is null, the choice does nothing.
     */
    fun openRefundDialog() {
        if (refundDialog == null) {
            refundDialog =
                object : BaseChoiceBottomDialog<BaseChoiceBottomDialog.Entity>(this) {
                    // 申请退款: the assistant guides the refund, whose answer opens the assistant chat
                    override fun onChoice(pos: Int, t: Entity) {
                        mViewModel?.callAssistant(CacheUtil.get().id, AssistantSceneEnumBean.REFUND_GUIDE)
                    }
                }

            val mList : MutableList<BaseChoiceBottomDialog.Entity> = ArrayList()
            mList.add(BaseChoiceBottomDialog.Entity("申请退款"))
            refundDialog?.setData(mList)
        }

        refundDialog?.show()
    }

    /**
     * Registers one observer bound to this activity's lifecycle, only when mViewModel and
     * callAssistantResult are non-null. Any emitted value, whatever it holds, finishes this screen
     * through finishActivitySaveHome and then routes to the visitor chat activity for the
     * assistant group id from VisitorCacheUtils.
     */
    override fun initData() {
        mViewModel?.let {
            it.callAssistantResult?.observe(
                this@HistoryConsultPlanDetailActivity
            ) { _ ->
                finishActivitySaveHome()
                TIMRoomManager.arouteToConversationActivity(
                    "/visitor/CHAT_ACTIVITY",
                    VisitorCacheUtils.getAssistantGroupId()
                )
            }
        }
    }
}
