/*
 * Loads the consultant for the current visitor and caches it. The consultant request runs first,
 * and only a response without data switches to the assistant request. Requests run on the IO
 * dispatcher. Failures show a local toast and mark the session exited. The collector writes any
 * returned model to CacheUtil and consultInfo.
 */
package io.rong.imkit

import cn.renlator.base.network.exception.ExceptionHandle
import cn.renlator.base.network.exception.LocalException
import com.ralrato.baselib.model.BaseResponseBody
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.Logger
import com.ralrato.baselib.utils.RoleType
import com.ralrato.baselib.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

suspend fun ChatViewModel.consultByVisitorBlock() {
    launchFlow { getConsultantInfoByVisitor() }
        .flatMapMerge {
            // A non-null response with data goes on through emitConsultantInfo, while a null
            // response or one without data falls through to the assistant lookup.
            if (it != null && it.data != null) {
                return@flatMapMerge flow<BaseResponseBody<Any>> {
                    emitConsultantInfo(it)
                }
            } else {
                return@flatMapMerge launchFlow { getConsultantAssistantInfoByVisitor() }
                    .map {
                        if (it.data != null) {
                            val data = it.data
                            // Tags the record with the Assistant role type; the consultant branch
                            // leaves role as returned.
                            data!!.role = RoleType.Assistant.type
                            it.data = data
                        }
                        it
                    }
            }
        }
        .flowOn(Dispatchers.IO)
        .onCompletion {
            hideLoading()
            Logger.e(TAG, "onCompletion")
        }.catch {
            ExceptionHandle.handleException(it).also { e ->
                if (e is LocalException) {
                    e.msg?.let { msg -> ToastUtils.showLong(msg) }
                }
            }
            CacheUtil.get().setExited(true)
        }.collect {
            if (it != null) {
                // No data from either request: cache an empty model and mark exited, and the null
                // check below then skips the update.
                if (it.data == null) {
                    CacheUtil.get().writeConsultantInfo(ConsultDetailModel())
                    CacheUtil.get().setExited(true)
                }
                val data = it.data as ConsultDetailModel?
                if (data != null) {
                    CacheUtil.get().writeConsultantInfo(data)
                    consultInfo.value = data
                    checkOnlineStatus()
                    // Cleared only after a model has been cached and published.
                    CacheUtil.get().setExited(false)
                }
            }
        }
}
