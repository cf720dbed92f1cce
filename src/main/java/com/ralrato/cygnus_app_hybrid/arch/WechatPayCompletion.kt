/*
 * Hides the view model's loading indicator whatever throwable, or null, it receives along with the
 * collector.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.model.PayModel
import kotlinx.coroutines.flow.FlowCollector

class WechatPayCompletion(private val model: PayViewModel) {
  suspend operator fun invoke(
    collector: FlowCollector<BaseResponseBody<PayModel>>, e: Throwable?
  ) {
    model.hideLoading()
  }
}
