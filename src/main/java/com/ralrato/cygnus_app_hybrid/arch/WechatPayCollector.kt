/*
 * Collects pay-info responses, passing successful payment data to the view model's goWechatPay and
 * toasting the server message otherwise.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.model.PayModel
import kotlinx.coroutines.flow.FlowCollector

class WechatPayCollector(private val model: PayViewModel) :
  FlowCollector<BaseResponseBody<PayModel>> {
  override suspend fun emit(body: BaseResponseBody<PayModel>) {
    // Requires code 200 and non-null data before reading the nested payment data.
    if (body.code == 200 && body.data != null) {

      model.goWechatPay(RenlatorApplication.application!!, body.data!!.data)

    } else {
      ToastUtils.showLong(body.message)
    }
  }
}
