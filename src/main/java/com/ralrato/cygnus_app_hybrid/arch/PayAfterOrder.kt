/*
 * Continues a purchase after order creation. On a 200 code it stores the order id on the
 * PayViewModel, posts the order data to orderInfoLiveData, then fetches payment info for that id
 * and pay type. Any other code is thrown as ApiException.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.exception.ApiException
import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.CreateOrderV2Model
import com.ralrato.cygnus_app_hybrid.model.PayModel

suspend fun PayViewModel.payAfterOrder(response: BaseResponseBody<CreateOrderV2Model>, payType: String): BaseResponseBody<PayModel> {
    return if (response.code == 200) {
        // The !! calls throw if data, orderInfo or orderId is null, even when the code is 200.
        orderId = response.data!!.orderInfo?.orderId!!
        orderInfoLiveData.postValue(response.data)
        VisitorHttpRequest.getPayInfo(orderId!!, payType)
    } else throw ApiException(response.code, response.message)
}
