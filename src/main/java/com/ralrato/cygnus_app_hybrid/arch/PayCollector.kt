/*
 * Receives each payment-info response from a flow. When the server returns code 200 with data, it
 * passes the payment data to the view model's WeChat or Alipay method, chosen by payType. Any
 * other response shows its message as a long toast.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.model.PayModel
import kotlinx.coroutines.flow.FlowCollector

class PayCollector(private val payType: String, private val viewModel: PayViewModel) :
    FlowCollector<BaseResponseBody<PayModel>> {
    override suspend fun emit(body: BaseResponseBody<PayModel>) {
        if (body.code == 200 && body.data != null) {
            // A payType that matches neither constant does nothing and shows no toast.
            when (payType) {
                viewModel.WX_PAY -> {
                    // RenlatorApplication.application must be set here, or the !! throws.
                    viewModel.goWechatPay(RenlatorApplication.application!!, body.data!!.data)
                }
                viewModel.ALI_PAY -> {
                    viewModel.aliPay(
                        RenlatorApplication.application!!,
                        body.data!!.data
                    )
                }
            }
        } else {
            ToastUtils.showLong(body.message)
        }
    }
}
