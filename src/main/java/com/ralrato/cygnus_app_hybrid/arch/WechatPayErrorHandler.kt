/*
 * Maps a pay-info flow error through ExceptionHandle and toasts its message when the result is a
 * LocalException.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.exception.ExceptionHandle
import cn.renlator.base.network.exception.LocalException
import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.model.PayModel
import kotlinx.coroutines.flow.FlowCollector

class WechatPayErrorHandler {
  suspend operator fun invoke(
    collector: FlowCollector<BaseResponseBody<PayModel>>, e: Throwable
  ) {
    val actual = ExceptionHandle.handleException(e)

    // Any other result, or a LocalException without a message, shows nothing.
    if (actual is LocalException) {
      actual.msg?.let { ToastUtils.showLong(it) }
    }

  }
}
