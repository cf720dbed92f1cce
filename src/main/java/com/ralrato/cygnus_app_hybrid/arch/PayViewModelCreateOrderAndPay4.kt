/*
 * Converts an order-and-pay failure through ExceptionHandle and shows a long toast only for a
 * LocalException with a message.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.exception.ExceptionHandle
import cn.renlator.base.network.exception.LocalException
import com.ralrato.baselib.utils.ToastUtils

suspend fun PayViewModel.createOrderAndPay4(e: Throwable) {
    val ex = ExceptionHandle.handleException(e)
    if (ex is LocalException) ex.msg?.let { ToastUtils.showLong(it) }
}
