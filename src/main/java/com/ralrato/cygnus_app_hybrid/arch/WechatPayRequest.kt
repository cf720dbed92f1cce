/*
 * Fetches pay info for the view model's current order with its WX_PAY value through
 * VisitorHttpRequest.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.PayModel

class WechatPayRequest(private val model: PayViewModel) {
  suspend operator fun invoke(): BaseResponseBody<PayModel> {
    // orderId must be set before this is invoked.
    return VisitorHttpRequest.getPayInfo(model.orderId!!, model.WX_PAY)
  }

}
