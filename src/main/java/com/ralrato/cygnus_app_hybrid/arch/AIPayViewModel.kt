/*
 * Backs an AI image payment screen: it loads SKU and plan prices into LiveData, collects images,
 * and runs a two-step order-then-pay flow. createOrderAndPay creates an order on the server,
 * stores its id, fetches payment parameters for that id, and hands them to either the WeChat SDK
 * or the Alipay SDK depending on payType. Alipay's outcome is posted on the "pay_result_event" bus
 * as 0 or -1, while this class never receives WeChat's reply. checkOrderStatus reads the stored
 * order id, so it is only useful after an order has been created.
 */
package com.ralrato.cygnus_app_hybrid.arch

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.renlator.base.network.exception.ApiException
import cn.renlator.base.network.exception.ExceptionHandle
import cn.renlator.base.network.exception.LocalException
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.ActivityManageUtils
import com.alibaba.fastjson.JSON
import com.alipay.sdk.app.PayTask
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.body.CreatePlanOrderBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.WXPayModel
import com.ralrato.cygnus_app_hybrid.model.ai.AIImageSKUInfo
import com.ralrato.cygnus_app_hybrid.model.ai.AIPlanInfoModel
import com.ralrato.cygnus_app_hybrid.utils.SingleLiveEvent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AIPayViewModel : BaseViewModel() {

    /**
     * Holds the running order-and-pay coroutine so that a new call cancels an unfinished one
     * instead of running two order flows in parallel.
     */
    private var createOrderJob: Job? = null
    /**
     * Payment type codes compared against payType; any other value only shows a toast, after the
     * order has already been created.
     */
    private val WX_PAY = "WX_APP"
    private val ALI_PAY = "ALI_APP"

    val imageSKU = MutableLiveData<AIImageSKUInfo>()
    val planList = MutableLiveData<List<AIPlanInfoModel>>()
    val collectResult = SingleLiveEvent<Any>()

    /**
     * Id of the most recently created order, overwritten by each successful createOrderAndPay and
     * read by checkOrderStatus.
     */
    private var orderId: String? = ""
    /**
     * Receives the status-check response code as a string, not a success flag.
     */
    var payResult = SingleLiveEvent<String>()        //支付成功
    var payFailureResult = SingleLiveEvent<String>()        //支付失败

    /**
     * 获取ai模板价格信息
     *
     */
    fun getImageSKU_2() {
        launchSimple(
            { VisitorHttpRequest.getAIImageSKU() },
            {
                if (it?.data != null) {
                    imageSKU.value = it.data!!
                }
            },
            showTransmission = true
        )
    }

    /**
     * 收藏图片
     *
     */
    fun collectAIImage(sessionId: String) {
        launchSimple(
            { VisitorHttpRequest.collectAIImage(sessionId) },
            {
                // A null result or null data still fires the event with an empty value, so
                // observers learn that the request finished.
                collectResult.value = it?.data ?: ""
            }
        )
    }

    /**
     * 获取价格列表
     *
     */
    fun getAIPlanList() {
        launchSimple(
            { VisitorHttpRequest.getAIPlanList() },
            {
                if (it?.data != null) {
                    planList.value = it.data!!
                }
            },
            showTransmission = true
        )
    }

    fun createOrderAndPay(body: CreatePlanOrderBody, payType: String) {
        // Cancelling the old job stops it waiting for its responses, but any order the server
        // already created stays created.
        if (null != createOrderJob && createOrderJob?.isActive == true) {
            createOrderJob?.cancel()
        }
        createOrderJob = launchUI {
            try {
                showLoading()
                val orderBody = withContext(Dispatchers.IO){
                    VisitorHttpRequest.generateAIOrder(body)
                }
                // This local shadows the property; the property is only set once the code is 200
                // and an id is present.
                val orderId = orderBody.data?.id

                // For example, a code of 200 with a null id still throws, which routes the flow
                // into the catch block's toast.
                if (orderBody.code == 200 && orderId != null) {
                    this@AIPayViewModel.orderId = orderId
                } else {
                    throw ApiException(
                        orderBody.code,
                        orderBody.message
                    )
                }

                val payInfoBody = withContext(Dispatchers.IO) {
                    // The property was assigned a non-null id just above, so the !! holds here.
                    VisitorHttpRequest.getAIPayInfo(this@AIPayViewModel.orderId!!, payType)
                }

                if (payInfoBody.code == 200 && payInfoBody.data != null) {
                    //微信支付
                    if (payType == WX_PAY) {
                        goWechatPay(RenlatorApplication.application!!, payInfoBody.data?.data!!)
                    } else if (payType == ALI_PAY) {
                        //支付宝支付
                        aliPay(payInfoBody.data?.data!!)
                    } else {
                        ToastUtils.showLong("未知支付类型")
                    }
                } else {
                    throw ApiException(
                        payInfoBody.code,
                        payInfoBody.message
                    )
                }

            } catch (e: Throwable) {
                // Errors from either request, the ApiExceptions thrown above included, are
                // converted here; a LocalException whose msg is null shows no toast at all.
                val appException = ExceptionHandle.handleException(e)
                if (appException is LocalException) {
                    appException.msg?.let { ToastUtils.showLong(it) }
                } else {
                    ToastUtils.showLong(appException.message ?: "未知错误")
                }
            } finally {
                // Runs on success, failure and cancellation alike; because aliPay launches its own
                // coroutine, loading is hidden before Alipay returns.
                hideLoading()
            }
        }
    }

    /**
     * Parses the server's JSON payment string into WXPayModel, copies its fields into a PayReq and
     * sends it through an API created for that appid; parse or SDK errors become a toast and a log
     * entry instead of propagating.
     */
    private fun goWechatPay(context: Context, wxPayInfo: String) {
        try {
            val wxPayModel: WXPayModel =
                JSON.parseObject(wxPayInfo, WXPayModel::class.java)
            val api = WXAPIFactory.createWXAPI(context, wxPayModel.appid)

            val request = PayReq()
            request.appId = wxPayModel.appid
            request.partnerId = wxPayModel.partnerid
            request.prepayId = wxPayModel.prepayid
            request.nonceStr = wxPayModel.noncestr
            request.timeStamp = wxPayModel.timestamp
            request.packageValue = wxPayModel.packageX
            request.sign = wxPayModel.sign
            api.sendReq(request)
        } catch (e: Exception) {
            ToastUtils.showLong("微信支付异常" + e.message)
            Logger.e(TAG, "微信支付异常===》" + e.message)
        }

    }

    private fun aliPay(data: String) {
        // Launched in viewModelScope rather than inside createOrderJob, so a later
        // createOrderAndPay call does not cancel a payment already in progress.
        viewModelScope.launch {
            coroutineScope {
                val result = withContext(Dispatchers.IO) {
                    realAliPay(data)
                }

                // Only resultStatus "9000" posts 0; any other status, or a missing key, posts -1.
                if (TextUtils.equals(result["resultStatus"], "9000")) {
                    LiveEventBus.get<Int>("pay_result_event").post(0)
                } else {
                    LiveEventBus.get<Int>("pay_result_event").post(-1)
                }
                Logger.i(TAG, JSON.toJSONString(result))
            }
        }
    }

    /**
     * 真实调用阿里支付
     * */
    private fun realAliPay(data: String): Map<String, String> {
        // payV2 blocks until the payment UI finishes, which is why aliPay calls this on the IO
        // dispatcher; it is bound to the current foreground activity.
        val alipay = PayTask(ActivityManageUtils.getCurrentActivity())
        return alipay.payV2(data, true)
    }

    /**
     * 检测订单状态
     */
    fun checkOrderStatus() {
        // Skips the check while orderId is blank, as it is before any order has been created.
        if (orderId?.isBlank() == true) return

        launchWithToashLoadingDialog(
            requestBlock = {
                VisitorHttpRequest.checkAIOrderStatus(orderId!!)
            },
            resultBlock = {
                it?.let {
                    // Posts the response code regardless of its value; failures reported through
                    // msgBlock go to payFailureResult instead.
                    payResult.value = it.code.toString()
                }
            },
            msgBlock = {
                payFailureResult.value = it.message
            },
            completeBlock = {
            },
        )
    }
}
