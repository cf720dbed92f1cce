/*
 * Turns a created-order response into a payment-info request. The extension wraps the shared
 * helper in the view model's launchFlow, so the result comes back as a flow.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.CreateOrderV2Model
import com.ralrato.cygnus_app_hybrid.model.PayModel
import kotlinx.coroutines.flow.Flow

suspend fun PayViewModel.createOrderAndPay2(
    payType: String,
    body: BaseResponseBody<CreateOrderV2Model>
): Flow<BaseResponseBody<PayModel>> = launchFlow {
    createOrderAndPayFlow(body,this@createOrderAndPay2, payType)
}

/**
 * Keeps the created order's id on the view model, then asks for that order's payment data.
 */
suspend fun createOrderAndPayFlow(
    body: BaseResponseBody<CreateOrderV2Model>,
    viewModel: PayViewModel,
    payType: String
): BaseResponseBody<PayModel> {
    // Becomes null when the body lacks data or order info. It is stored before the request so
    // later steps can read it.
    viewModel.orderId = body.data?.orderInfo?.orderId
    // A null id is sent as an empty string instead of failing here.
    return VisitorHttpRequest.getPayInfo(viewModel.orderId.orEmpty(), payType)
}
