/*
 * Drives the consultation-plan purchase screen: it loads plans and consultant choices, creates an
 * order, fetches payment data and hands it to WeChat or Alipay, then queries the order's final
 * status. Each request publishes its result through its own LiveData, which the screen observes.
 * The shared orderId links the steps: createOrder or createOrderAndPay fills it, and useCoupon,
 * the direct pay paths and checkOrderStatus reuse it. isPaying is set when a payment is handed to
 * WeChat or Alipay, and checkOrderStatus only queries while it is set.
 */
package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.baselib.utils.CacheUtil
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.ActivityManageUtils
import com.alibaba.fastjson.JSON
import com.alipay.sdk.app.PayTask
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ConsultPlanModelV3
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.model.StartConsultInfoModel
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.body.CreatePlanOrderBody
import com.ralrato.cygnus_app_hybrid.body.UseCouponBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.CreateOrderV2Model
import com.ralrato.cygnus_app_hybrid.model.RefundNoticeModel
import com.ralrato.cygnus_app_hybrid.model.WXPayModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class PayViewModel: BaseViewModel() {
    var consultPlanData: MutableLiveData<List<MyPlanModel>> = MutableLiveData()

    /**
     * The first element echoes the onlyNotify argument of checkVisitorRisk, so the observer can
     * tell which kind of check produced the result.
     */
    val visitorCheckRiskResult: MutableLiveData<Pair<Boolean?,VisitorCheckRiskModel>> = MutableLiveData()

    val visitorGetRiskError: MutableLiveData<String> = MutableLiveData()

    val textPlanCheckResult: MutableLiveData<Boolean> = MutableLiveData()

    var chooseConsultData:MutableLiveData<StartConsultInfoModel> =MutableLiveData()

    var payResult:MutableLiveData<String> =MutableLiveData()

    var payFailureResult: MutableLiveData<String> = MutableLiveData()

    var hasRecommendConsultant:MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set once a payment has been handed to WeChat or Alipay; cleared after the order status check.
     */
    var isPaying:Boolean = false

    /**
     * Starts as an empty string, so the first pay call goes through createOrderAndPay; after that
     * the existing order is reused.
     */
    var orderId:String? = ""

    var orderInfoLiveData:MutableLiveData<CreateOrderV2Model> =MutableLiveData()

    var refundNoticeLiveData:MutableLiveData<RefundNoticeModel> =MutableLiveData()

    var cancelHistoryOrderResult:MutableLiveData<String> =MutableLiveData()

    var choosePlanModel: MutableLiveData<ConsultPlanModelV3> = MutableLiveData()

    /**
     * Holds only the job started by createOrder; createOrderAndPay cancels it if it is still
     * running.
     */
    var createOrderJob: Job? = null

    /**
     * Pay-type codes sent to the server with getPayInfo and checkOrderStatus; they also decide
     * which SDK createOrderAndPay opens.
     */
    val WX_PAY = "WX_APP"
    val ALI_PAY = "ALI_APP"

    var createOrderFailure = MutableLiveData<String>()

    fun getMyConsultPlan() {
        launchWithToashLoadingDialog(
            { VisitorHttpRequest.getMyConsultPlan(CacheUtil.get().id) },
            {
                it?.apply {
                    consultPlanData.value = data
                }
            },
            {},
            {},
            false,
            false
        )
    }

    fun getUnJoinConsultant() {
        launchSimple({ VisitorHttpRequest.getChooseConsultAndPlan(CacheUtil.get().id) }, {
            it?.data?.let {
                chooseConsultData.value = it
            }
        }, true, false)
    }


    fun cancelHistoryOrder(){
        launchSimple({ VisitorHttpRequest.cancelOrder() },{
            cancelHistoryOrderResult.value =it?.data
        },true, false)
    }

    fun getRefundNotice() {
        launchSimple({ VisitorHttpRequest.getRefundNotice() }, {
            it?.data?.let {
                refundNoticeLiveData.value = it
            }
        }, false, false)
    }

    fun launcherWechatPay(body: CreatePlanOrderBody) {
        // Empty covers both null and "", for example before any order has been created.
        if (TextUtils.isEmpty(orderId)) {
            // No order yet: create it first, then pay
            createOrderAndPay(body, WX_PAY)
        } else {
            // Order already exists: request the payment data directly
            showLoading()
            launchUI {
                launchFlow { VisitorHttpRequest.getPayInfo(orderId.orEmpty(), WX_PAY) }
                    .flowOn(Dispatchers.IO)
                    .onCompletion { hideLoading() }
                    .catch { ToastUtils.showLong(it.message.orEmpty()) }
                    .collect {
                        // If no activity is in front, the result is dropped and no payment screen
                        // opens.
                        val activity = ActivityManageUtils.getCurrentActivity() ?: return@collect
                        goWechatPay(activity, it.data?.data.orEmpty())
                    }
            }
        }
    }

    fun createOrderAndPay(body: CreatePlanOrderBody, payType: String) {
        // Cancelling stops a pending createOrder response from landing after this call and
        // overwriting orderId or orderInfoLiveData.
        if (createOrderJob?.isActive == true) {
            createOrderJob?.cancel()
        }
        showLoading()
        launchUI {
            // Creating the order and fetching its payment data run as one chained flow. The second
            // request only starts after the first one emits.
            launchFlow { VisitorHttpRequest.createOrderBuyPlan(body) }
                .flatMapMerge {
                    // The new id is stored here so that later calls (checkOrderStatus, useCoupon,
                    // a retry through the direct path) reuse this order. If the response has no
                    // id, getPayInfo is sent an empty string.
                    orderId = it.data?.orderInfo?.orderId
                    launchFlow { VisitorHttpRequest.getPayInfo(orderId.orEmpty(), payType) }
                }
                .flowOn(Dispatchers.IO)
                .onCompletion { hideLoading() }
                .catch { ToastUtils.showLong(it.message.orEmpty()) }
                .collect {
                    val activity = ActivityManageUtils.getCurrentActivity() ?: return@collect
                    val payInfo = it.data?.data.orEmpty()
                    if (payType == WX_PAY) {
                        goWechatPay(activity, payInfo)
                    } else {
                        aliPay(activity, payInfo)
                    }
                }
        }
    }

    fun launchAliPay(body: CreatePlanOrderBody) {
        if (TextUtils.isEmpty(orderId)) {
            // No order yet: create it first, then pay
            createOrderAndPay(body, ALI_PAY)
        } else {
            // Order already exists: request the payment data directly
            showLoading()
            launchUI {
                launchFlow { VisitorHttpRequest.getPayInfo(orderId.orEmpty(), ALI_PAY) }
                    .flowOn(Dispatchers.IO)
                    .onCompletion { hideLoading() }
                    .catch { ToastUtils.showLong(it.message.orEmpty()) }
                    .collect {
                        val activity = ActivityManageUtils.getCurrentActivity() ?: return@collect
                        aliPay(activity, it.data?.data.orEmpty())
                    }
            }
        }
    }

    fun createOrder(body: CreatePlanOrderBody) {
        createOrderJob = launchSimple(
            { VisitorHttpRequest.createOrderBuyPlan(body) },
            {
                if (it?.data != null) {
                    // The id is only updated when the response has data; a null body keeps the
                    // previous orderId.
                    this@PayViewModel.orderId = it.data!!.orderInfo?.orderId
                    orderInfoLiveData.value = it.data!!
                }
            },
            loading = true,
            finally = false,
            failure = { createOrderFailure.value = it }
        )
    }

    fun useCoupon(couponId: String?) {
        launchSimple(
            block = {
                val useCouponBody = UseCouponBody(orderId ?: "", couponId?.takeIf { it.isNotEmpty() } ?: "")
                VisitorHttpRequest.useCoupon(useCouponBody)
            },
            success = {
                it?.apply {
                    orderInfoLiveData.value = data!!
                }
            },
            loading = true,
            finally = false
        )
    }

    internal fun goWechatPay(context: Context, wxPayInfo: String) {
        // This is set before parsing, so checkOrderStatus will still query after a parse or SDK
        // error caught below.
        isPaying = true
        try {
            val wxPayModel = JSON.parseObject(wxPayInfo, WXPayModel::class.java)
            // The WeChat API object is built from the appid that the server returned in the
            // payment data.
            val wxApi = WXAPIFactory.createWXAPI(context, wxPayModel.appid)
            val req = PayReq().apply {
                appId = wxPayModel.appid
                partnerId = wxPayModel.partnerid
                prepayId = wxPayModel.prepayid
                nonceStr = wxPayModel.noncestr
                timeStamp = wxPayModel.timestamp
                packageValue = wxPayModel.packageX
                sign = wxPayModel.sign
            }
            wxApi.sendReq(req)
        } catch (ex: Exception) {
            ToastUtils.showLong("微信支付异常${ex.message}")
            Logger.e(TAG, "微信支付异常===》${ex.message}")
        }

    }

    internal fun aliPay(context: Context, data: String) {
        isPaying = true
        viewModelScope.launch {
            // PayTask.payV2 blocks, so postPayResult runs it off the main thread
            postPayResult(context, data)
        }
    }

    /**
     * Builds the PayTask from the activity currently in front, not from the context argument.
     * payV2 blocks until the user leaves the Alipay flow and returns its result fields as a map.
     */
    internal fun realAliPay(context: Context, data: String): Map<String, String> {
        val alipay = PayTask(ActivityManageUtils.getCurrentActivity())
        val result =  alipay.payV2(data, true)
        return result
    }


    fun checkOrderStatus(payType: String) {
        // Both guards must pass. A missing order id or no payment started means no request is made
        // and no LiveData changes.
        if (orderId.isNullOrBlank()) return
        // Only query after a payment was started
        if (!isPaying) return
        launchWithToashLoadingDialog(
            block = {
                VisitorHttpRequest.checkOrderStatus(orderId!!, payType)
            },
            success = {
                it?.apply {
                    // The response code is published as a string, for example code 200 becomes
                    // "200". The observer decides what counts as paid.
                    payResult.value = code.toString()
                }
            },
            failure = {
                payFailureResult.value = it.message
            },
            finally = {
                isPaying = false
            })
    }

    fun checkVisitorRisk(scene: RiskSceneEnum,onlyNotify: Boolean? = null) {
        launchWithToashLoadingDialog(
            { VisitorHttpRequest.checkRiskScene(scene) },
            success = {
                it?.apply {
                    // A response without data throws here instead of publishing a result.
                    visitorCheckRiskResult.value = Pair(onlyNotify,data!!)
                }
            },
            failure = { visitorGetRiskError.value = it.message },
            finally = {},
            showToast = false
        )
    }

    /**
     * Posts true only when the scene does not pass, so an observed true means the text plan is
     * blocked. For example, isPass false, a null data or a null response all post true, while
     * isPass true posts nothing.
     */
    fun checkTextPlanEnable(scene: RiskSceneEnum){
        launchSimple(
            { VisitorHttpRequest.checkRiskScene(scene) },
            {
                val isPass: Boolean = it != null && it?.data != null && it.data!!.isPass == true
                if (!isPass){
                    textPlanCheckResult.postValue(true)
                }},
                finally = false
        )
    }


    fun getRecommendConsult(){
        // No request is made; the flag is simply set to true for observers.
        hasRecommendConsultant.value=true
    }
}
