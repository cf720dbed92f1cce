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

open class BaseViewModel : ViewModel(), LifecycleObserver {
    val TAG = "BaseViewModel"
    val viewCallBack = MutableLiveData<Message>()

    private val visitorRootPath = "/visitor_data_cache/"
    private val dataCache: File by lazy { dataCacheInit() }

    //已读取过本地缓存的cachePath，保证每个缓存只读取一次
    private val readLocalCacheTag: MutableList<String> by lazy { mutableListOf<String>() }

    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch { block() }
    }

    /**
     * The flow is cold, so block runs again on every collection.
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
    ) {
        // Keys with equal hashCode share one file: "Aa" and "BB" both hash to 2112, so both keys
        // would read and overwrite the same cache file.
        val cacheFile = File(dataCache, "$visitorRootPath${cachePath.hashCode()}.txt")
        // The file is created up front so that readText on a first call finds an empty file
        // instead of a missing one.
        if (!cacheFile.exists()) {
            FileUtil.createNewFile(cacheFile)
        }
        launchUI(launchWithCacheBody(cacheFile, localSuccess, this, block, isShowToast, customError, netSuccess))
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
        val cacheFile = File(dataCache, "$visitorRootPath${cachePath.hashCode()}.txt")
        if (!cacheFile.exists()) {
            FileUtil.createNewFile(cacheFile)
        }
        launchUI {
            // Each ViewModel instance keeps its own list. The path is marked before reading, so
            // even a failed read is not retried on a later call.
            if (!readLocalCacheTag.contains(cachePath)) {
                readLocalCacheTag.add(cachePath)
                flow<String?> {
                    // A freshly created cache file is empty, so localSuccess receives null rather
                    // than an empty string.
                    emit(cacheFile?.readText()?.run {
                        if (isNotBlank()) this else null
                    })
                }.flowOn(Dispatchers.IO).catch {

                }.collect {
                    localSuccess?.invoke(it)
                }
            }
            // This starts only after the local flow has finished collecting, so localSuccess
            // always runs before netSuccess.
            flow<BaseResponseBody<T?>> {
                handleException(block, { res ->
                    filterResponse(res) {
                        // The result is emitted before the write, so the caller gets it even if
                        // the write fails. Only responses that pass filterResponse are cached.
                        emit(res)
                        val newData = JSON.toJSONString(res)
                        cacheFile?.writeText(newData)
                    }
                }, {
                    // The toast is skipped once the coroutine is cancelled. customError still
                    // receives Throwable.message, not LocalException.msg.
                    if (isShowToast && it is LocalException) {
                        it.msg?.let { msg -> if (isActive) ToastUtils.showLong(msg) }
                    }
                    customError?.invoke(it.message)
                }, {})
            }.flowOn(Dispatchers.IO).catch {

            }.collect {
                netSuccess(it)
            }
        }
    }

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
            // The request and any cache fallback run on IO, while netCollect runs in
            // viewModelScope.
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
            // The reified T lets TypeToken capture the concrete payload type. A parse failure is
            // reported and returns null, and so does a body without data.
            val data = Gson().fromJson<BaseResponseBody<T>?>(json, object : TypeToken<BaseResponseBody<T>>() {}.type)
            return data?.data
        }catch (e: Exception){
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
        launchUI(launchWithToashLoadingDialogBody(isShowLoading, this, block, success, isShowToast, error, complete))
    }

    fun <T> launchWithToashLoadingDialog(
        block: suspend CoroutineScope.() -> BaseResponseBody<T>, error: suspend CoroutineScope.(Throwable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit = {}, isShowToast: Boolean = true, isShowLoading: Boolean = true
    ) {
        // Loading is shown on the calling thread before the launch. LiveData's value setter
        // requires the main thread.
        if (isShowLoading) this.showLoading()
        launchUI {
            handleException(wrapBlock(block), wrapError(error, isShowToast) as suspend CoroutineScope.(Throwable) -> Unit, wrapComplete(isShowLoading, this@BaseViewModel, complete))
        }
    }

    fun <T> launchSimple(
        block: suspend CoroutineScope.() -> BaseResponseBody<T>, success: suspend (BaseResponseBody<T>) -> Unit,
        isShowToast: Boolean = true, isShowLoading: Boolean = true, customNetError: ((String?) -> Unit)? = null
    ) = launchUI(launchSimpleBody(isShowLoading, this, block, success, isShowToast, customNetError))

    suspend fun <T> filterResponse(
        responseBody: BaseResponseBody<T?>?,
        success: suspend CoroutineScope.(BaseResponseBody<T?>) -> Unit
    ) {
        coroutineScope(filterResponseBody(responseBody, success))
    }

    suspend fun <T> handleException(
        block: suspend CoroutineScope.() -> BaseResponseBody<T?>?,
        success: suspend CoroutineScope.(BaseResponseBody<T?>) -> Unit,
        error: suspend CoroutineScope.(Throwable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope(handleExceptionBody(success, block, error, complete))
    }

    suspend fun <T> handleException(
        block: suspend CoroutineScope.() -> BaseResponseBody<T?>, error: suspend CoroutineScope.(Throwable) -> Unit, complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope(handleErrorBody(block, error, complete))
    }


    /**
     * Any failure from block becomes a response carrying the mapped code and message instead of
     * being thrown.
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

    fun showLoading() =
        let {
            val message = Message.obtain()
            // Observers get the enum ordinal, so reordering the ViewModelAction constants changes
            // the codes they receive.
            message.what = ViewModelAction.ACTION_SHOW_LOADING.ordinal
            viewCallBack.value = message
        }

    fun hideLoading() =
        let {
            val message = Message.obtain()
            message.what = ViewModelAction.ACTION_HIDE_LOADING.ordinal
            viewCallBack.value = message
        }

    fun sendError(e: Throwable) =
        let {
            val message = Message.obtain()
            // obj holds the exception message, which may be null.
            message.obj = e.message
            message.what = ViewModelAction.SHOW_ERROR_VIEW.ordinal
            viewCallBack.value = message
        }
}
