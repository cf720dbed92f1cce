/*
 * Runs network requests in coroutines and routes each response to a success or error callback.
 * launchSimple starts a GlobalScope coroutine through launchUI, runs the request on
 * Dispatchers.IO, and passes the result through handleException and then filterResponse.
 * filterResponse turns any code other than 200 into a thrown exception. handleException catches
 * it, maps it through ExceptionHandle.handleException, hands it to the error callback and finally
 * runs complete.
 */
package com.tencent.qcloud.tuikit.timcommon.util

import cn.renlator.base.network.exception.ApiException
import cn.renlator.base.network.exception.ExceptionHandle
import cn.renlator.base.network.exception.LocalException
import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NetworkUtil {

    /**
     * 不带返回,显示错误toast
     */
    fun <T> launchSimple(
        block: suspend CoroutineScope.() -> BaseResponseBody<T>,
        success: suspend (BaseResponseBody<T>) -> Unit,
        isShowToast: Boolean = true,
    ): Job {
        return launchUI {
            // Anything thrown by the success lambda is also caught and sent to the error lambda,
            // including the exception filterResponse throws.
            handleException(
                //请求体
                { withContext(Dispatchers.IO) { block() } },//请求体
                { filterResponse(it) { success(it) } },//成功回调
                //失败回调
                {
                    when (it) {
                        is LocalException -> {
                            if (isShowToast) {
                                // Exceptions other than LocalException are dropped without notice,
                                // and isActive skips the toast once the coroutine is cancelled.
                                if (it.msg != null && isActive) {
                                    ToastUtils.showLong(it.msg!!)
                                }
                            }
                        }
                    }
                }, {})//完成回调
        }
    }

    /**
     * 在全局作用域启动协程
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit) = GlobalScope.launch {
        // No context is given, so the coroutine runs on Dispatchers.Default, bound to no
        // lifecycle, and only the returned Job can cancel it.
        block()
    }

    /**
     * 处理返回值
     */
    suspend fun <T> filterResponse(
        responseBody: BaseResponseBody<T>,
        success: suspend CoroutineScope.(BaseResponseBody<T>) -> Unit
    ) {
        coroutineScope {
            // For example, code 404 with a null message throws the mapped ApiException(404, "")
            // and success is never called.
            if (responseBody.code != 200) {
                //通知错误，Error处理
                val message = responseBody.message ?: ""
                throw ExceptionHandle.handleException(
                    ApiException(responseBody.code, message)
                )
            }
            //服务器响应正常，通知数据本体给上层
            success(responseBody)
        }
    }

    /**
     * 统一异常处理
     */
    suspend fun <T> handleException(
        block: suspend CoroutineScope.() -> BaseResponseBody<T>,
        success: suspend CoroutineScope.(BaseResponseBody<T>) -> Unit,
        error: suspend CoroutineScope.(Throwable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope {
            try {
                success(block())
            } catch (e: Throwable) {
                //通知错误
                error(ExceptionHandle.handleException(e))
            } finally {
                // Runs after either success or error, and also when error itself throws.
                complete()
            }
        }
    }
}
