/*
 * Builds the suspend lambdas that BaseViewModel launches; nothing runs until a returned lambda is
 * invoked in a coroutine scope. The first launch body combines the helpers in a fixed order: show
 * loading, run the request through viewModel.handleException, check the code with filterResponse,
 * toast and report errors through wrapError, and finish with wrapComplete, which hides loading and
 * then calls complete. The cache bodies add a file that is read before or after the request and is
 * overwritten with the fastjson text of each successful response.
 */
package com.ralrato.baselib.arch

import cn.renlator.base.network.BaseHttpRequest
import cn.renlator.base.network.exception.ApiException
import cn.renlator.base.network.exception.ExceptionHandle
import cn.renlator.base.network.exception.LocalException
import cn.renlator.base.network.model.BaseResponseBody
import com.alibaba.fastjson.JSON
import com.ralrato.baselib.BaseApplication
import com.ralrato.baselib.utils.ToastUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Request bodies used by BaseViewModel. A response passes only with code 200; any other code
 * becomes an ApiException, and every failure reaches the error callback as the LocalException
 * that ExceptionHandle maps it to.
 */

// Cache files live under cacheDir/visitor_data_cache, the store CacheUtil.clear() empties.
internal fun dataCacheInit(): File = BaseApplication.getApplication()!!.cacheDir

/**
 * A null body and a non-success code both throw instead of calling success: code 500 gives
 * ApiException(500, message), and a null body gives code UNKNOWN with no message.
 */
internal fun <T> filterResponseBody(
    responseBody: BaseResponseBody<T?>?,
    success: suspend CoroutineScope.(BaseResponseBody<T?>) -> Unit
): suspend CoroutineScope.() -> Unit = {
    if (responseBody != null && responseBody.code == BaseHttpRequest.SUCCESS_CODE) {
        success(responseBody)
    } else {
        throw ApiException(responseBody?.code ?: ExceptionHandle.ERROR.UNKNOWN, responseBody?.message)
    }
}

/**
 * Exceptions from block and from success both reach error after ExceptionHandle maps them, and
 * complete runs last on every path, even when error itself throws.
 */
internal fun <T> handleExceptionBody(
    success: suspend CoroutineScope.(BaseResponseBody<T?>) -> Unit,
    block: suspend CoroutineScope.() -> BaseResponseBody<T?>?,
    error: suspend CoroutineScope.(Throwable) -> Unit,
    complete: suspend CoroutineScope.() -> Unit
): suspend CoroutineScope.() -> Unit = {
    try {
        // A null result from block becomes ApiException(UNKNOWN, null), so success never receives
        // null.
        success(block() ?: throw ApiException(ExceptionHandle.ERROR.UNKNOWN, null))
    } catch (e: Throwable) {
        error(ExceptionHandle.handleException(e))
    } finally {
        complete()
    }
}

/**
 * Uses the same try/catch/finally as handleExceptionBody, but the result of block is dropped and
 * there is no success callback.
 */
internal fun <T> handleErrorBody(
    block: suspend CoroutineScope.() -> BaseResponseBody<T?>,
    error: suspend CoroutineScope.(Throwable) -> Unit,
    complete: suspend CoroutineScope.() -> Unit
): suspend CoroutineScope.() -> Unit = {
    try {
        block()
    } catch (e: Throwable) {
        error(ExceptionHandle.handleException(e))
    } finally {
        complete()
    }
}

/**
 * Shows the mapped message as a long toast while the coroutine is still active.
 */
private fun CoroutineScope.toastError(e: Throwable, isShowToast: Boolean) {
    // Only LocalException has msg, so any other throwable, or isShowToast false, shows no toast.
    if (isShowToast && e is LocalException) {
        e.msg?.let { msg -> if (isActive) ToastUtils.showLong(msg) }
    }
}

/**
 * The cast only widens T to T? and is not checked at runtime; a non-success code throws before the
 * body is returned.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> wrapBlock(
    block: suspend CoroutineScope.() -> BaseResponseBody<T>
): suspend CoroutineScope.() -> BaseResponseBody<T?> = {
    val res = block() as BaseResponseBody<T?>
    if (res.code != BaseHttpRequest.SUCCESS_CODE) throw ApiException(res.code, res.message)
    res
}

/**
 * The toast comes before the caller's error callback, and both run in the same scope.
 */
internal fun wrapError(
    error: suspend CoroutineScope.(Throwable) -> Unit,
    isShowToast: Boolean
): suspend CoroutineScope.(Throwable) -> Unit = { e ->
    toastError(e, isShowToast)
    error(e)
}

/**
 * Hides loading only when the same flag showed it, then runs the caller's complete.
 */
internal fun wrapComplete(
    isShowLoading: Boolean,
    viewModel: BaseViewModel,
    complete: suspend CoroutineScope.() -> Unit
): suspend CoroutineScope.() -> Unit = {
    if (isShowLoading) viewModel.hideLoading()
    complete()
}

/**
 * block is cast to the nullable signature that handleException expects, and success gets the body
 * cast back to T once filterResponse accepts it.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> launchWithToashLoadingDialogBody(
    isShowLoading: Boolean,
    viewModel: BaseViewModel,
    block: suspend CoroutineScope.() -> BaseResponseBody<T>,
    success: suspend (BaseResponseBody<T>) -> Unit,
    isShowToast: Boolean,
    error: suspend CoroutineScope.(Throwable) -> Unit,
    complete: suspend CoroutineScope.() -> Unit
): suspend CoroutineScope.() -> Unit = {
    if (isShowLoading) viewModel.showLoading()
    viewModel.handleException(block as suspend CoroutineScope.() -> BaseResponseBody<T?>?, { res ->
        viewModel.filterResponse(res) { success(it as BaseResponseBody<T>) }
    }, wrapError(error, isShowToast), wrapComplete(isShowLoading, viewModel, complete))
}

/**
 * Works like launchWithToashLoadingDialogBody, but a failure reaches customNetError as a message
 * and there is no complete callback.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> launchSimpleBody(
    isShowLoading: Boolean,
    viewModel: BaseViewModel,
    block: suspend CoroutineScope.() -> BaseResponseBody<T>,
    success: suspend (BaseResponseBody<T>) -> Unit,
    isShowToast: Boolean,
    customNetError: ((String?) -> Unit)?
): suspend CoroutineScope.() -> Unit = {
    if (isShowLoading) viewModel.showLoading()
    viewModel.handleException(block as suspend CoroutineScope.() -> BaseResponseBody<T?>?, { res ->
        viewModel.filterResponse(res) { success(it as BaseResponseBody<T>) }
    }, { e ->
        toastError(e, isShowToast)
        // Prefers LocalException.msg and falls back to Throwable.message; nothing is called when
        // customNetError is null.
        customNetError?.invoke((e as? LocalException)?.msg ?: e.message)
    }, {
        // Runs as the finally step, so loading is hidden after both success and failure.
        if (isShowLoading) viewModel.hideLoading()
    })
}

/**
 * Delivers the cached text (when there is any) first, then the network result, which is written
 * back to the cache.
 */
internal fun <T> launchWithCacheBody(
    cacheFile: File,
    localSuccess: ((String) -> Unit)?,
    viewModel: BaseViewModel,
    block: suspend CoroutineScope.() -> BaseResponseBody<T?>,
    isShowToast: Boolean,
    customError: ((String?) -> Unit)?,
    netSuccess: (BaseResponseBody<T?>) -> Unit
): suspend CoroutineScope.() -> Unit = {
    flow { emit(cacheFile.readText()) }.flowOn(Dispatchers.IO).catch {
    }.collect {
        // A missing or unreadable file is swallowed by the empty catch and blank text is skipped,
        // so localSuccess may not run at all.
        if (it.isNotBlank()) localSuccess?.invoke(it)
    }
    flow<BaseResponseBody<T?>> {
        viewModel.handleException(block, { res ->
            viewModel.filterResponse(res) {
                emit(res)
                // The response is emitted first, then its fastjson text overwrites the cache file.
                cacheFile.writeText(JSON.toJSONString(res))
            }
        }, {
            // The flow body runs on Dispatchers.IO because of flowOn, so the toast and customError
            // switch to Main.
            withContext(Dispatchers.Main) {
                toastError(it, isShowToast)
                // Passes Throwable.message here, not the LocalException.msg that launchSimpleBody
                // uses.
                customError?.invoke(it.message)
            }
        }, {})
    }.flowOn(Dispatchers.IO).catch {
    }.collect {
        // Runs in the coroutine that collects the flow, not on IO.
        netSuccess(it)
    }
}

/**
 * Emits the network result and caches it; when the request fails, emits the cached response
 * instead (if retryUsingLocal and there is one). The cached data comes back as parsed JSON.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> launchWithNetRetryBody(
    viewModel: BaseViewModel,
    block: suspend CoroutineScope.() -> BaseResponseBody<T?>?,
    cacheFile: File,
    isShowToast: Boolean,
    customNetError: ((String?) -> Unit)?,
    retryUsingLocal: Boolean
): suspend FlowCollector<BaseResponseBody<T?>?>.() -> Unit = {
    val res = viewModel.tryCatchException(block)
    if (res != null && res.code == BaseHttpRequest.SUCCESS_CODE) {
        emit(res)
        // The cache is overwritten only after a successful response has been emitted.
        cacheFile.writeText(JSON.toJSONString(res))
    } else {
        if (isShowToast) ToastUtils.showLong(res?.message)
        withContext(Dispatchers.Main) { customNetError?.invoke(res?.message) }
        val local = cacheFile.readText()
        // The cache is used only when retryUsingLocal is set and the cached text is not blank;
        // otherwise a failure emits nothing.
        if (retryUsingLocal && local.isNotBlank()) {
            emit(JSON.parseObject(local, BaseResponseBody::class.java) as BaseResponseBody<T?>)
        }
    }
}
