/*
 * Collects pay-info responses, passing successful payment data to the view model's aliPay and
 * toasting the message otherwise.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.model.PayModel
import kotlinx.coroutines.flow.FlowCollector

class AliPayCollector(private val model: PayViewModel) : FlowCollector<BaseResponseBody<PayModel>> {
  override suspend fun emit(body: BaseResponseBody<PayModel>) {
    // Needs both code 200 and non-null data, so the assertion on body.data below holds.
    if (body.code == 200 && body.data != null) {
      model.aliPay(RenlatorApplication.application!!, body.data!!.data)
    } else {
      ToastUtils.showLong(body.message)
    }
  }
}
