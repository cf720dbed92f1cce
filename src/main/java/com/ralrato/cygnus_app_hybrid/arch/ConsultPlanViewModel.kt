/*
 * Fetches consult plans, coupons, consultants and questionnaire answers and writes each result
 * into its own LiveData for a plan-buying screen to observe, and it creates plan orders and starts
 * WeChat or Alipay payment for them. Every request runs through a BaseViewModel launch helper
 * whose first lambda calls the server and whose second writes the response data into LiveData. The
 * shared state is orderId: createOrder and both pay methods set it, while useCouponByPay and
 * checkOrderStatus read it. Until an order exists, coupon use sends an empty order id and status
 * checks do nothing.
 */
package com.ralrato.cygnus_app_hybrid.arch

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.arch.BaseViewModel
import cn.renlator.base.tools.util.ActivityManageUtils
import com.alipay.sdk.app.PayTask
import com.ralrato.baselib.body.CreatePlanOrderBody
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.ConsultPlanModelV3
import com.ralrato.baselib.model.CouponModel
import com.ralrato.baselib.model.CreateOrderModel
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.model.RecommendConsultPlanModel
import com.ralrato.baselib.model.UserAnswerConsultPreferencesModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.EventUploadManager
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

class ConsultPlanViewModel : BaseViewModel() {

    /**
     * Filled by getMyConsultPlan with the plans the visitor already owns, or with an empty list
     * when that request fails.
     */
    var consultPlanData: MutableLiveData<List<MyPlanModel>> = MutableLiveData()

    /**
     * Filled by getRecommendConsultPlan, with the default SKU moved to the front when it is found.
     */
    var recommendConsultPlanData: MutableLiveData<List<ConsultPlanModelV3>> = MutableLiveData()

    private val recommendConsultPlanDetailData = MutableLiveData<RecommendConsultPlanModel>()

    // the older plan screen's (BuyPlanActivity) order, coupons, consultant and payment
    private var orderId: String? = ""
    private val orderInfoLiveData = MutableLiveData<CreateOrderModel>()
    private val availableCoupons = MutableLiveData<List<CouponModel>>()
    private val useCouponResult = MutableLiveData<String?>()
    private val chooseConsultData = MutableLiveData<ConsultDetailModel?>()
    private val recommendConsultant = MutableLiveData<List<ConsultDetailModel>?>()
    private val questionAnswerData = MutableLiveData<UserAnswerConsultPreferencesModel?>()
    private val payResult = MutableLiveData<String>()

    /**
     * Empty before any order exists, and null if a pay method created an order but the response
     * held no order.
     */
    fun getOrderId() = orderId
    fun getRecommendConsultPlanDetailData() = recommendConsultPlanDetailData
    fun getOrderInfoLiveData() = orderInfoLiveData
    fun getAvailableCouponBuyPlan() = availableCoupons
    fun getUseCouponResult() = useCouponResult
    fun getChooseConsultData() = chooseConsultData
    fun getRecommendConsultant() = recommendConsultant
    fun getQuestionAnswerData() = questionAnswerData
    fun getPayResult() = payResult

    fun sendEvent(key: String, data: Map<String, String>) = EventUploadManager.sendEvent(key, data)

    fun getRecommendConsultPlanDetail(planId: String) {
        launchSimple({ HttpRequest.getRecommendConsultPlanDetail(planId) }, { recommendConsultPlanDetailData.value = it.data }, true, false)
    }

    fun getAvailableCouponBuyPlan(planId: String) {
        // orEmpty gives observers an empty list instead of null when the server returns no
        // coupons.
        launchSimple({ HttpRequest.getAvailableCouponBuyPlan(planId) }, { availableCoupons.value = it.data.orEmpty() }, false, false)
    }

    fun createOrder(body: CreatePlanOrderBody) {
        launchSimple({ HttpRequest.createOrderBuyPlan(body) }, {
            // A response without data leaves both orderId and the LiveData unchanged. The id is
            // stored before posting, so observers calling getOrderId see the new order.
            it.data?.let { order ->
                orderId = order.order.id
                orderInfoLiveData.value = order
            }
        }, true, false)
    }

    fun useCouponByPay(couponId: String, planId: String) {
        // Before any order is created, the server receives an empty order id.
        launchSimple({ HttpRequest.useCouponByPay(couponId, orderId.orEmpty(), planId) }, { useCouponResult.value = it.data }, true, true)
    }

    fun getUnJoinConsultant() {
        // Looks up the consultant for the user id held in CacheUtil.
        launchSimple({ HttpRequest.getUnJoinConsultant(CacheUtil.get().id) }, { chooseConsultData.value = it.data }, false, false)
    }

    fun getRecommendConsult() {
        launchSimple({ HttpRequest.getRecommendConsult() }, { recommendConsultant.value = it.data }, false, false)
    }

    fun getQustionAnswer(visitorId: String) {
        launchSimple({ HttpRequest.getVisitorAnswerConsultQuestionnaire(visitorId) }, { questionAnswerData.value = it.data }, true, true)
    }

    /** Pays this screen's order (created from body when there is none yet) in WeChat. */
    fun launcherWechatPay(body: CreatePlanOrderBody) {
        launchSimple({
            // An order is created only when none exists, so repeated taps reuse the same order. If
            // creation returns no id, getWXPayInfo is called with an empty string.
            if (orderId.isNullOrEmpty()) orderId = HttpRequest.createOrderBuyPlan(body).data?.order?.id
            HttpRequest.getWXPayInfo(orderId.orEmpty())
        }, {
            // If there is no pay info or no current activity, the method returns quietly and no
            // payment starts.
            val pay = it.data ?: return@launchSimple
            val activity = ActivityManageUtils.getCurrentActivity() ?: return@launchSimple
            // The server's payment fields are copied one by one into the WeChat request. The
            // outcome is not reported here and is read later through checkOrderStatus.
            WXAPIFactory.createWXAPI(activity, pay.appid).sendReq(PayReq().apply {
                appId = pay.appid
                partnerId = pay.partnerid
                prepayId = pay.prepayid
                nonceStr = pay.noncestr
                timeStamp = pay.timestamp
                packageValue = pay.packageX
                sign = pay.sign
            })
        }, true, true)
    }

    /** Pays this screen's order (created from body when there is none yet) in Alipay. */
    fun launchAliPay(body: CreatePlanOrderBody) {
        launchSimple({
            // Reuses or creates the order in the same way as launcherWechatPay.
            if (orderId.isNullOrEmpty()) orderId = HttpRequest.createOrderBuyPlan(body).data?.order?.id
            HttpRequest.aliPay(orderId.orEmpty())
        }, {
            // The result returned by payV2 is discarded, so a paid state reaches observers only
            // through checkOrderStatus.
            val data = it.data ?: return@launchSimple
            // payV2 blocks until the payment ends
            withContext(Dispatchers.IO) { PayTask(ActivityManageUtils.getCurrentActivity()).payV2(data, true) }
        }, true, true)
    }

    /** Asks whether the order was paid; a paid order is reported on getPayResult. */
    fun checkOrderStatus(channel: String) {
        // With no order there is nothing to ask about, so payResult keeps its previous value.
        if (orderId.isNullOrEmpty()) return
        launchSimple({ HttpRequest.checkOrderStatus(orderId!!, channel) }, { payResult.value = it.data }, false, false)
    }

    //获取咨询方案的信息,用户已经拥有的咨询方案
    fun getMyConsultPlan() {
        // The three lambdas handle the response, a failure and completion; the completion lambda
        // does nothing.
        launchWithToashLoadingDialog({
            VisitorHttpRequest.getMyConsultPlan(CacheUtil.get().id)
        }, { it ->
            it?.apply {
                // A null response leaves consultPlanData unchanged.
                consultPlanData.value = this.data
            }
        }, {
            // On failure, observers receive an empty list instead of the previous value.
            consultPlanData.value = ArrayList()
        }, {})
    }

    /**
     * Example: the server returns [A, B, C] and defaultSkuId is C's id, giving [C, A, B]. A null
     * or empty defaultSkuId, or no match, keeps the server's order.
     */
    fun getRecommendConsultPlan(visitorId: String, planType: String, defaultSkuId: String? ) {
        launchSimple({ VisitorHttpRequest.getConsultPlanListV3ByType(visitorId,planType) }, { data: BaseResponseBody<List<ConsultPlanModelV3>>? ->
            val sortData = ArrayList<ConsultPlanModelV3>()
            // A null body or null data yields an empty list instead of skipping the update.
            data?.data?.let {
                sortData.addAll(it)
            }

            // move the default SKU to the front of the list
            if (!TextUtils.isEmpty(defaultSkuId)) {
                // Only the first plan with a matching id is moved.
                val item = sortData.firstOrNull { itItem -> itItem.id == defaultSkuId }
                if(item != null){
                    sortData.remove(item)
                    sortData.add(0,item)
                }
            }

            recommendConsultPlanData.value = sortData
        }, true, true)
    }
}
