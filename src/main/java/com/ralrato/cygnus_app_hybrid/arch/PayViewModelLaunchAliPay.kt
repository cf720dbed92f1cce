/*
 * Requests Alipay payment info for the order id stored on the view model; a separate completion
 * step hides loading.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.PayModel

/**
 * orderId must already be set, for example by createOrderAndPayFlow, or the !! throws.
 */
suspend fun PayViewModel.launchAliPayRequest(): BaseResponseBody<PayModel> {

    //支付宝支付
    val result = VisitorHttpRequest.getPayInfo(orderId!!, ALI_PAY)
    return result
}

suspend fun PayViewModel.launchAliPayComplete() {
    hideLoading()
}
