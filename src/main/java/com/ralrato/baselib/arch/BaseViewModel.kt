/*
 * Gives view models a set of coroutine launchers for network requests that return
 * BaseResponseBody, with an optional loading dialog, an error toast and a text file cache for each
 * key. The launchers run on viewModelScope. They hand the request to handleException or to body
 * builders such as launchSimpleBody, launchWithCacheBody and launchWithNetRetryBody. UI effects
 * reach the observing view as Message objects posted on viewCallBack. The cached forms map a key
 * to a file under dataCache, read it on an IO dispatcher and rewrite it with the response's JSON
 * after a filtered success, while many overloads only translate other parameter names into a core
 * launcher.
 */
package com.ralrato.baselib.arch

import android.os.Message
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.renlator.apm.APMUtils
import cn.renlator.base.network.exception.ExceptionHandle
import cn.renlator.base.network.exception.LocalException
import cn.renlator.base.network.model.BaseResponseBody
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrato.baselib.constant.ViewModelAction
import com.ralrato.baselib.utils.FileUtil
import com.ralrato.baselib.utils.ToastUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open so feature view models inherit the launchers and the viewCallBack channel.
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {
    val TAG = "BaseViewModel"
    /**
     * Observers tell actions apart by Message.what, which holds a ViewModelAction ordinal, so
     * reordering that enum changes the values they compare against.
     */
    val viewCallBack = MutableLiveData<Message>()

    private val visitorRootPath = "/visitor_data_cache/"
    /**
     * Built by dataCacheInit on first use, so a view model that never calls a cached launcher
     * never touches it.
     */
    private val dataCache: File by lazy { dataCacheInit() }

    //已读取过本地缓存的cachePath，保证每个缓存只读取一次
    private val readLocalCacheTag: MutableList<String> by lazy { mutableListOf<String>() }

    /**
     * viewModelScope runs on the main dispatcher and is cancelled when the view model is cleared,
     * so the returned Job and everything launched through it end with the view model.
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch { block() }
    }

    /**
     * The result is cold: block runs once per collection and its single result is emitted, and
     * nothing runs until a terminal operator collects.
     */
    fun <T> launchFlow(block: suspend () -> T): Flow<T> = flow {
        val canEmit = flow<T> { emit(block()) }
        emitAll(canEmit)
    }

    /**
     * 添加带缓存的网络请求方法
     * 从缓存读取数据执行刷新成功回调方法，然后再从网络获取数据执行对应方法
     * @param cachePath 缓存的key
     * @param block     请求方法或者接口请求数据
     * @param netSuccess 网络请求数据成功的方法回调
     * @param localSuccess 从缓存读取数据成功的顺藤回调
     * @param customError 自定义错误方法回调抛出错误
     */
    fun <T> launchWithCache(
        cachePath: String, block: suspend CoroutineScope.() -> BaseResponseBody<T?>,
        netSuccess: (BaseResponseBody<T?>) -> Unit, localSuccess: ((String) -> Unit)? = null,
        customError: ((String?) -> Unit)? = null, isShowToast: Boolean = false
    ): Job {
        // The key is reduced to its hashCode, so two keys with equal hash codes share one file;
        // java.io.File resolves the leading slash of the folder under dataCache rather than as an
        // absolute path.
        val cacheFile = File(dataCache, "$visitorRootPath${cachePath.hashCode()}.txt")
        if (!cacheFile.exists()) {
            // Created up front so later readText and writeText find a file; a freshly created file
            // reads back as empty text.
            FileUtil.createNewFile(cacheFile)
        }
        // Delegates the coroutine body to launchWithCacheBody and returns its Job so callers can
        // cancel it or watch for completion.
        return launchUI(launchWithCacheBody(cacheFile, localSuccess, this, block, isShowToast, customError, netSuccess))
    }

    // launchWithCache as called by name: request/block, onSuccess/action/successBlock (network result),
    // onCache/catch/errorBlock (the cached text), finally gets the cached JSON after the request (null
    // when it failed), needCache2 = false skips the cache.
    fun <T> launchWithCache(
        cachePath: String? = null, request: (suspend CoroutineScope.() -> BaseResponseBody<T?>)? = null,
        onSuccess: ((BaseResponseBody<T?>) -> Unit)? = null, onCache: ((String) -> Unit)? = null, cacheKey: String? = null,
        block: (suspend CoroutineScope.() -> BaseResponseBody<T?>)? = null, action: ((BaseResponseBody<T?>) -> Unit)? = null,
        successBlock: ((BaseResponseBody<T?>) -> Unit)? = null, catch: ((String) -> Unit)? = null,
        errorBlock: ((String) -> Unit)? = null, finally: ((String?) -> Unit)? = null, needCache2: Boolean = true
    ) {
        var json: String? = null
        // cachePath wins over cacheKey and request over block; if both of a pair are null the !!
        // throws before anything launches. With needCache2 = false, takeIf yields null, so no
        // cache callback is passed, and customError and isShowToast keep their defaults. json is
        // set only inside the success lambda, which fixes what finally receives.
        launchWithCache(cachePath ?: cacheKey!!, request ?: block!!, {
            json = JSON.toJSONString(it); (onSuccess ?: action ?: successBlock)?.invoke(it)
        }, (onCache ?: catch ?: errorBlock).takeIf { needCache2 }).invokeOnCompletion { finally?.invoke(json) }
    }

    /**
     * 添加带缓存的网络请求方法
     * 从缓存读取数据执行刷新成功回调方法，然后再从网络获取数据执行对应方法
     * 同一个cachePath的本地缓存只在首次调用时读取
     * @param cachePath 缓存的key
     * @param block     请求方法或者接口请求数据
     * @param netSuccess 网络请求数据成功的方法回调
     * @param localSuccess 从缓存读取数据成功的顺藤回调
     * @param customError 自定义错误方法回调抛出错误
     */
    fun <T> launchWithCacheOnlyFirst(
        cachePath: String,
        block: suspend CoroutineScope.() -> BaseResponseBody<T?>,
        netSuccess: (BaseResponseBody<T?>) -> Unit,
        localSuccess: ((String?) -> Unit)? = null,
        customError: ((String?) -> Unit)? = null,
        isShowToast: Boolean = false
    ) {
        // Same key-to-file mapping as launchWithCache, so both forms share one cache file for the
        // same cachePath.
        val cacheFile = File(dataCache, "$visitorRootPath${cachePath.hashCode()}.txt")
        if (!cacheFile.exists()) {
            FileUtil.createNewFile(cacheFile)
        }
        launchUI {
            // The check and add run inside the launched coroutine on the main dispatcher; a later
            // call with the same cachePath skips the local read and goes straight to the network.
            if (!readLocalCacheTag.contains(cachePath)) {
                readLocalCacheTag.add(cachePath)
                // Blank or whitespace-only text becomes null, and localSuccess is still invoked
                // with that null; a read failure is dropped by the empty catch and localSuccess is
                // not called.
                flow<String?> {
                    emit(cacheFile?.readText()?.run {
                        if (isNotBlank()) this else null
                    })
                }.flowOn(Dispatchers.IO).catch {

                }.collect {
                    localSuccess?.invoke(it)
                }
            }
            // This flow starts only after the cache collect has finished, so localSuccess runs
            // before netSuccess.
            flow<BaseResponseBody<T?>> {
                handleException(block, { res ->
                    filterResponse(res) {
                        // Only responses that pass filterResponse are emitted and cached; the file
                        // is written after emit returns, holding fastjson's serialisation of the
                        // whole body.
                        emit(res)
                        val newData = JSON.toJSONString(res)
                        cacheFile?.writeText(newData)
                    }
                }, {
                    // Errors switch to Main because this flow runs on IO. The toast appears only
                    // for a LocalException with a non-null msg while the coroutine is still
                    // active, and customError gets the throwable's message either way.
                    withContext(Dispatchers.Main) {
                        if (isShowToast && it is LocalException) {
                            it.msg?.let { msg -> if (isActive) ToastUtils.showLong(msg) }
                        }
                        customError?.invoke(it.message)
                    }
                }, {})
            }.flowOn(Dispatchers.IO).catch {

            }.collect {
                netSuccess(it)
            }
        }
    }

    /**
     * Shortcut that passes null for customError and keeps isShowToast false, so failures produce
     * no callback or toast.
     */
    fun <T> launchWithCacheOnlyFirst(
        cacheKey: String, request: suspend CoroutineScope.() -> BaseResponseBody<T?>,
        onSuccess: (BaseResponseBody<T?>) -> Unit, onCache: ((String?) -> Unit)? = null
    ) = launchWithCacheOnlyFirst(cacheKey, request, onSuccess, onCache, null)

    /**
     * 直接调用带数据缓存的请求，请求失败直接返回本地缓存的数据
     */
    fun <T> launchWithNetAndRetryWithCache(
        cachePath: String,
        block: suspend CoroutineScope.() -> BaseResponseBody<T?>?,
        netCollect: (BaseResponseBody<T?>?) -> Unit, isShowToast: Boolean = false,
        customNetError: ((String?) -> Unit)? = null, retryUsingLocal: Boolean = true
    ) {
        val cacheFile = File(dataCache, "$visitorRootPath${cachePath.hashCode()}.txt")
        if (!cacheFile.exists()) {
            FileUtil.createNewFile(cacheFile)
        }
        launchUI {
            // launchWithNetRetryBody supplies the flow body, which runs on IO; anything it throws
            // is swallowed by the empty catch, and netCollect receives each emitted value,
            // possibly null, on the main dispatcher.
            flow(launchWithNetRetryBody(this@BaseViewModel, block, cacheFile, isShowToast, customNetError, retryUsingLocal)).flowOn(Dispatchers.IO).catch {
            }.collect {
                netCollect(it)
            }
        }
    }

    /**
     * 从本地存储数据解析数据为BaseResponseBody
     */
    inline fun <reified T> formatLocalString(json: String): T? {
        try {
            // Reified T lets the anonymous TypeToken keep the full generic type, so Gson builds
            // data as T rather than as a map; Gson returns null for empty input, which yields null
            // here too.
            val data = Gson().fromJson<BaseResponseBody<T>?>(json, object : TypeToken<BaseResponseBody<T>>() {}.type)
            return data?.data
        }catch (e: Exception){
            // Parse failures are reported and turned into null, not rethrown.
            APMUtils.reportLowCustomException("json解析", e)
            return null
        }
    }
    /**
     * 添加loading弹窗
     */
    fun <T> launchWithToashLoadingDialog(
        block: suspend CoroutineScope.() -> BaseResponseBody<T>, success: suspend (BaseResponseBody<T>) -> Unit, error: suspend CoroutineScope.(Throwable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit = {}, isShowToast: Boolean = true, isShowLoading: Boolean = true
    ) {
        // Builds the coroutine body with launchWithToashLoadingDialogBody and launches it on
        // viewModelScope.
        launchUI(launchWithToashLoadingDialogBody(isShowLoading, this, block, success, isShowToast, error, complete))
    }

    fun <T> launchWithToashLoadingDialog(
        block: suspend CoroutineScope.() -> BaseResponseBody<T>, error: suspend CoroutineScope.(Throwable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit = {}, isShowToast: Boolean = true, isShowLoading: Boolean = true
    ) {
        // Runs before launchUI on the caller's thread; LiveData.setValue must run on the main
        // thread, so this form must be called from there.
        if (isShowLoading) this.showLoading()
        launchUI {
            // wrapBlock, wrapError and wrapComplete adapt the callbacks to the three-argument
            // handleException; the cast fixes wrapError's result to the error type that
            // handleException expects.
            handleException(wrapBlock(block), wrapError(error, isShowToast) as suspend CoroutineScope.(Throwable) -> Unit, wrapComplete(isShowLoading, this@BaseViewModel, complete))
        }
    }

    /**
     * Returns the Job from launchSimpleBody, unlike the named form below, which may return null.
     */
    fun <T> launchSimple(
        block: suspend CoroutineScope.() -> BaseResponseBody<T>, success: suspend (BaseResponseBody<T>) -> Unit,
        isShowToast: Boolean = true, isShowLoading: Boolean = true, customNetError: ((String?) -> Unit)? = null
    ) = launchUI(launchSimpleBody(isShowLoading, this, block, success, isShowToast, customNetError))

    // launchWithToashLoadingDialog as called by name; the first name given of each group counts.
    fun <T> launchWithToashLoadingDialog(
        request: (suspend CoroutineScope.() -> BaseResponseBody<T>)? = null, successBlock: (suspend (BaseResponseBody<T>) -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.(Throwable) -> Unit)? = null, cancelCallback: (suspend CoroutineScope.() -> Unit)? = null,
        showErrToast: Boolean? = null, showLoadingDialog: Boolean? = null,
        block: (suspend CoroutineScope.() -> BaseResponseBody<T>)? = null, call: (suspend CoroutineScope.() -> BaseResponseBody<T>)? = null,
        res: (suspend CoroutineScope.() -> BaseResponseBody<T>)? = null, requestBlock: (suspend CoroutineScope.() -> BaseResponseBody<T>)? = null,
        onSuccess: (suspend (BaseResponseBody<T>) -> Unit)? = null, success: (suspend (BaseResponseBody<T>) -> Unit)? = null,
        resultBlock: (suspend (BaseResponseBody<T>) -> Unit)? = null,
        onFail: (suspend CoroutineScope.(Throwable) -> Unit)? = null, onError: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
        failure: (suspend CoroutineScope.(Throwable) -> Unit)? = null, fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
        failed: (suspend CoroutineScope.(Throwable) -> Unit)? = null, throwableHandle: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
        msgBlock: (suspend CoroutineScope.(Throwable) -> Unit)? = null, error: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
        invokeOnFinal: (suspend CoroutineScope.() -> Unit)? = null, onFinished: (suspend CoroutineScope.() -> Unit)? = null,
        finally: (suspend CoroutineScope.() -> Unit)? = null, finallyBlock: (suspend CoroutineScope.() -> Unit)? = null,
        completeBlock: (suspend CoroutineScope.() -> Unit)? = null, complete: (suspend CoroutineScope.() -> Unit)? = null,
        showToast: Boolean? = null, toast: Boolean? = null, showToastWhenError: Boolean? = null, throwableToastShow: Boolean? = null,
        showToastMsg: Boolean? = null, isShowError: Boolean? = null, displayError: Boolean? = null, isShowToast: Boolean? = null,
        loadingDialog: Boolean? = null, loadingResId: Boolean? = null, showLoading: Boolean? = null, isShowLoading: Boolean? = null,
        displayLoadingDialog: Boolean? = null, isDismissLoadingDialog: Boolean? = null,
        isCancelable: Boolean = true, isDilogCancelable: Boolean = true, isCancelThisOnLifecycleStop: Boolean = false
    ) = launchWithToashLoadingDialog(
        (request ?: block ?: call ?: res ?: requestBlock)!!, successBlock ?: onSuccess ?: success ?: resultBlock ?: {},
        errorBlock ?: onFail ?: onError ?: failure ?: fail ?: failed ?: throwableHandle ?: msgBlock ?: error ?: {},
        cancelCallback ?: invokeOnFinal ?: onFinished ?: finally ?: finallyBlock ?: completeBlock ?: complete ?: {},
        showErrToast ?: showToast ?: toast ?: showToastWhenError ?: throwableToastShow ?: showToastMsg ?: isShowError ?: displayError ?: isShowToast ?: true,
        showLoadingDialog ?: loadingDialog ?: loadingResId ?: showLoading ?: isShowLoading ?: displayLoadingDialog ?: isDismissLoadingDialog ?: true
    )

    // The form whose error callback takes (code, throwable).
    fun <T> launchWithToashLoadingDialog(
        block: suspend CoroutineScope.() -> BaseResponseBody<T>, success: (suspend (BaseResponseBody<T>) -> Unit)?,
        doOnError: suspend CoroutineScope.(Int, Throwable) -> Unit, doOnCompletion: suspend CoroutineScope.() -> Unit = {},
        isShowToast: Boolean = true, isShowLoading: Boolean = true, cancelable: Boolean = true
    ) = launchWithToashLoadingDialog(block, success ?: {}, { doOnError((it as? LocalException)?.getCode() ?: -1, it) }, doOnCompletion, isShowToast, isShowLoading)

    // The form with ConversationState's names.
    @JvmName("launchWithToashLoadingDialogNullableResult")
    fun <T> launchWithToashLoadingDialog(
        block: suspend CoroutineScope.() -> BaseResponseBody<T>, resultCallBack: (suspend (BaseResponseBody<T>) -> Unit)?,
        error: suspend CoroutineScope.(Throwable) -> Unit, complete: suspend CoroutineScope.() -> Unit, isShowToast: Boolean, isShowLoading: Boolean
    ) = launchWithToashLoadingDialog(block, resultCallBack ?: {}, error, complete, isShowToast, isShowLoading)

    // Request kinds (a call site's request lambda class) now running, and those that have succeeded.
    private val runningKinds = mutableSetOf<Class<*>>()
    /**
     * An entry is added when a request of that kind succeeds and is never removed, so canReRequest
     * = false blocks that kind for the rest of this view model's life.
     */
    private val doneKinds = mutableSetOf<Class<*>>()

    // launchSimple as called by name; the first name given of each group counts. singleRequest: no second
    // request of the same kind while one runs; canReRequest = false: none once one has succeeded.
    // hideNetworkError = false shows the error view on failure.
    fun <T> launchSimple(
        request: (suspend CoroutineScope.() -> BaseResponseBody<T>)? = null, onSuccess: (suspend (BaseResponseBody<T>) -> Unit)? = null,
        showErrToast: Boolean? = null, showLoadingDialog: Boolean? = null, onFail: ((String?) -> Unit)? = null,
        block: (suspend CoroutineScope.() -> BaseResponseBody<T>)? = null, success: (suspend (BaseResponseBody<T>) -> Unit)? = null, failure: ((String?) -> Unit)? = null, errorDataBlock: ((String?) -> Unit)? = null,
        showErrorToast: Boolean? = null, toast: Boolean? = null, errorshow: Boolean? = null, showToastMsg: Boolean? = null,
        isShowError: Boolean? = null, displayError: Boolean? = null, isShowToast: Boolean? = null, hideToastError: Boolean? = null,
        isLoading: Boolean? = null, loadingDialog: Boolean? = null, loading: Boolean? = null, showLoading: Boolean? = null,
        isShowLoading: Boolean? = null, displayLoadingDialog: Boolean? = null, needFullScreenLoading: Boolean? = null,
        needToastLoading: Boolean? = null, showTransmission: Boolean? = null, hideNetworkError: Boolean = true,
        singleRequest: Boolean = false, canReRequest: Boolean = true, isArray: Boolean = false, finally: Boolean = true
    ): Job? {
        // request wins over block; with neither, the !! throws before either set changes.
        val req = (request ?: block)!!
        // Captured values do not enter the kind, so two calls through the same lambda expression
        // with different arguments count as the same request.
        val kind = req.javaClass
        // && binds tighter than ||. For example, singleRequest = true while that kind runs returns
        // null, and so does canReRequest = false once that kind has succeeded; otherwise nothing
        // blocks.
        if (singleRequest && kind in runningKinds || !canReRequest && kind in doneKinds) return null
        // Marked before launching and cleared in invokeOnCompletion, which fires on success,
        // failure or cancellation alike.
        runningKinds += kind
        // The named customNetError selects the five-parameter launchSimple. hideToastError is
        // inverted, so true means no toast, and both flags fall back to true. On error the error
        // view is posted only when hideNetworkError is false, then the first non-null of onFail,
        // failure and errorDataBlock gets the message.
        return launchSimple(req, { doneKinds += kind; (onSuccess ?: success)?.invoke(it) },
            showErrToast ?: showErrorToast ?: toast ?: errorshow ?: showToastMsg ?: isShowError ?: displayError ?: isShowToast ?: hideToastError?.not() ?: true,
            showLoadingDialog ?: isLoading ?: loadingDialog ?: loading ?: showLoading ?: isShowLoading ?: displayLoadingDialog
                ?: needFullScreenLoading ?: needToastLoading ?: showTransmission ?: true,
            customNetError = { msg -> if (!hideNetworkError) sendError(Exception(msg)); (onFail ?: failure ?: errorDataBlock)?.invoke(msg) }
        ).apply { invokeOnCompletion { runningKinds -= kind } }
    }

    // The form with VisitorTalkRoom's names.
    @JvmName("launchSimpleNullableSuccess")
    fun <T> launchSimple(
        request: suspend CoroutineScope.() -> BaseResponseBody<T>, sucBlock: (suspend (BaseResponseBody<T>) -> Unit)?,
        isLoading: Boolean, isShowToast: Boolean = true, errBlock: ((String?) -> Unit)? = null
    ) = launchSimple(request, sucBlock ?: {}, isShowToast, isLoading, errBlock)

    /**
     * coroutineScope waits for everything filterResponseBody starts before returning, so success
     * has finished by the time filterResponse returns.
     */
    suspend fun <T> filterResponse(
        responseBody: BaseResponseBody<T?>?,
        success: suspend CoroutineScope.(BaseResponseBody<T?>) -> Unit
    ) {
        coroutineScope(filterResponseBody(responseBody, success))
    }

    /**
     * Runs the body built by handleExceptionBody in a child scope and suspends until it and all
     * its children complete.
     */
    suspend fun <T> handleException(
        block: suspend CoroutineScope.() -> BaseResponseBody<T?>?,
        success: suspend CoroutineScope.(BaseResponseBody<T?>) -> Unit,
        error: suspend CoroutineScope.(Throwable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope(handleExceptionBody(success, block, error, complete))
    }

    /**
     * Three-argument form with no separate success callback; the loading dialog overload without
     * success calls it through the wrap helpers.
     */
    suspend fun <T> handleException(
        block: suspend CoroutineScope.() -> BaseResponseBody<T?>, error: suspend CoroutineScope.(Throwable) -> Unit, complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope(handleErrorBody(block, error, complete))
    }


    /**
     * Any Throwable from block is caught and mapped by ExceptionHandle into a BaseResponseBody
     * with the mapped code and msg, or "" when msg is null, so callers get a body instead of an
     * exception.
     */
    suspend fun <T> tryCatchException(block: suspend CoroutineScope.() -> BaseResponseBody<T?>?): BaseResponseBody<T?>? {
        return coroutineScope {
            try {
                block()
            } catch (t: Throwable) {
                val exception = ExceptionHandle.handleException(t)
                BaseResponseBody<T?>(exception.getCode(), exception.msg ?: "")
            }
        }
    }

    /**
     * let on this only wraps the body, and the function returns Unit. Message.obtain takes a
     * pooled message, and setting value requires the main thread.
     */
    fun showLoading() =
        let {
            val message = Message.obtain()
            message.what = ViewModelAction.ACTION_SHOW_LOADING.ordinal
            viewCallBack.value = message
        }

    /**
     * Same shape as showLoading; an observer that is not active when these are set receives only
     * the last message.
     */
    fun hideLoading() =
        let {
            val message = Message.obtain()
            message.what = ViewModelAction.ACTION_HIDE_LOADING.ordinal
            viewCallBack.value = message
        }

    /**
     * The error text, possibly null, travels in obj under SHOW_ERROR_VIEW.
     */
    fun sendError(e: Throwable) =
        let {
            val message = Message.obtain()
            message.obj = e.message
            message.what = ViewModelAction.SHOW_ERROR_VIEW.ordinal
            viewCallBack.value = message
        }
}
