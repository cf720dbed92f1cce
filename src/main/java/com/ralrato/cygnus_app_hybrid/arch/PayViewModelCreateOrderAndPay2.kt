package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.model.CreateOrderV2Model
import com.ralrato.cygnus_app_hybrid.model.PayModel
import kotlinx.coroutines.flow.Flow

/**
 * Wraps createOrderAndPayFlow in launchFlow, passing this view model and payType through
 * unchanged.
 */
suspend fun PayViewModel.createOrderAndPay2(
    payType: String,
    body: BaseResponseBody<CreateOrderV2Model>
): Flow<BaseResponseBody<PayModel>> = launchFlow {
    createOrderAndPayFlow(body,this@createOrderAndPay2, payType)
}
