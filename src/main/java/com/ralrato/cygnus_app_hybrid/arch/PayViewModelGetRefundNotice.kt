/*
 * Fetches the refund notice through VisitorHttpRequest and returns the response body unchanged,
 * without checking its code.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.RefundNoticeModel

suspend fun PayViewModel.getRefundNotice(): BaseResponseBody<RefundNoticeModel> {

    val result = VisitorHttpRequest.getRefundNotice()
    return result
}
